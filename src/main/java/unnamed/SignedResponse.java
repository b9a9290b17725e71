package unnamed;

import org.json.JSONObject;

/** The server's answer to a signed request, with its "data" object as it came. */
public class SignedResponse extends BaseResponse<JSONObject> {
}
