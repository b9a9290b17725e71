/*
 * Single-method callback through which a finished JSONObject is handed to the implementer.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonCallback {
    void onJsonReady(JSONObject json);
}
