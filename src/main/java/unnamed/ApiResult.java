/*
 * Holds a numeric result code and its JSON data object.
 */
package unnamed;

import org.json.JSONObject;

public class ApiResult {
    public int code;
    public JSONObject data;
}
