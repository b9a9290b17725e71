package unnamed;

import org.json.JSONObject;

/** Hears the content settings change (and gets the cached ones when it registers). */
public interface SettingObserver {
    void onChanged(JSONObject settings);
}
