package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the video settings and notifies its listener with type 0 when new ones are in
 * {@link #latestSettings}. No settings server is reachable here, so none arrive.
 */
public class SettingsFetcher {
    private static SettingsFetcher instance;

    public JSONObject latestSettings;
    private boolean syncEnabled;
    private NotifyListener notifyListener;

    public static synchronized SettingsFetcher getInstance(Context context) throws JSONException {
        if (instance == null) {
            instance = new SettingsFetcher();
        }
        return instance;
    }

    public void setSyncEnabled(boolean enabled) {
        syncEnabled = enabled;
    }

    public void setNotifyListener(NotifyListener listener) {
        notifyListener = listener;
    }
}
