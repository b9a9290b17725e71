package unnamed;

import org.json.JSONObject;

/** Receives the video settings each time they are updated. */
public interface SettingsListener {
    void onUpdated(JSONObject settings);
}
