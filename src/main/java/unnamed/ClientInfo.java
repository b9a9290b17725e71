package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Fields of the client header. */
public class ClientInfo {
    /** Puts the value into the header json; a value JSON cannot take is left out. */
    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
