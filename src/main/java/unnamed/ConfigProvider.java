package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A named piece of configuration that can be switched on or off. */
public abstract class ConfigProvider {

    public abstract JSONObject buildConfig() throws JSONException;

    public abstract boolean isEnabled();

    /** The config of one scene: its name and the page it belongs to. */
    public static JSONObject createJson(String name, String page) throws JSONException {
        return new JSONObject().put("name", name).put("page", page);
    }
}
