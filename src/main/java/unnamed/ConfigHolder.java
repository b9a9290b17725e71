package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Settings of the event sender: its preferences, the switches the log server sends back, and the
 * event names it blocks.
 */
public class ConfigHolder {
    public final Context context;
    public final SharedPreferences prefs;
    public final SharedPreferences preferences;
    public final Settings settings;
    public final Set<String> blockListV1 = new HashSet<>();
    public final Set<String> blockListV3 = new HashSet<>();
    /** Share of records dropped, out of 10000; above 0, at most maxCount are sent per period. */
    public int rate;
    public int maxCount;
    /** Start and send count of the current period. */
    public long windowStart;
    public int windowCount;

    public ConfigHolder(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("applog_config", Context.MODE_PRIVATE);
        this.preferences = prefs;
        this.settings = new Settings();
    }

    /** Milliseconds between the sender's rounds, also the length of a rate window. */
    public long getPeriod() {
        return 60_000L;
    }

    /** Takes the switches of a server reply and keeps them. */
    public void update(JSONObject response) {
        JSONObject config = response.optJSONObject("config");
        if (config == null) {
            return;
        }
        if (config.has("congestion_control_enable")) {
            settings.congestionControlEnable = config.optBoolean("congestion_control_enable");
            prefs.edit().putBoolean("congestion_control_enable", settings.congestionControlEnable).apply();
        }
    }

    public class Settings {
        boolean congestionControlEnable = prefs.getBoolean("congestion_control_enable", true);

        public boolean isCongestionControlEnable() {
            return congestionControlEnable;
        }
    }
}
