package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** Fields of the client header. */
public class ClientInfo {
    public final Context appContext;
    private final JSONObject header = new JSONObject();

    public ClientInfo(Context appContext) {
        this.appContext = appContext;
    }

    /** Puts the value into the header json; a value JSON cannot take is left out. */
    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    public Context getContext() {
        return appContext;
    }

    /** The number of header fields. */
    public int getCount() {
        return header.length();
    }

    public void addParam(String key, Object value) {
        put(header, key, value);
    }

    public JSONObject toJsonObject() {
        return header;
    }
}
