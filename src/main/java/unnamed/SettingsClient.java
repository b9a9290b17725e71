package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Client of the video settings server: its host and the params the settings are asked with. No
 * settings server is reachable here, so the params are kept and nothing is asked.
 */
public class SettingsClient {
    /** Key of the params the app exposes to the server. */
    public static final String PARAMS_KEY = "params";

    private static String host;
    private static SettingsClient instance;

    private final Map<String, Object> params = new HashMap<>();
    private boolean debug;
    private boolean logEnabled;

    public static synchronized SettingsClient getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsClient();
        }
        return instance;
    }

    public static void setHost(String settingsHost) {
        host = settingsHost;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public void updateParams(Map<String, Object> items) {
        params.putAll(items);
    }
}
