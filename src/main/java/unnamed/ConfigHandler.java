package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.adtnc.sdk.inter.ITNCDepend;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Holds the host config: read from the stored config on start and reload, replaced and stored
 * again when a new config arrives.
 */
public class ConfigHandler {
    private final ITNCDepend depend;
    private volatile HostConfig hostConfig;

    public ConfigHandler(ITNCDepend depend) {
        this.depend = depend;
    }

    public void start() {
        reload();
    }

    /** Reads the stored config again; an empty or broken one leaves the current config. */
    public void reload() {
        String stored = TncConfigStore.getConfig(depend, 1);
        if (TextUtils.isEmpty(stored)) {
            return;
        }
        try {
            hostConfig = parse(new JSONObject(stored));
        } catch (Exception e) {
            StrategyLogger.error("ConfigHandler", "reload", "bad stored config", e);
        }
    }

    public void handleConfig(JSONObject json) {
        if (json == null) {
            return;
        }
        hostConfig = parse(json);
        TncConfigStore.setConfig(depend, 1, json.toString());
    }

    public HostConfig getHostConfig() {
        return hostConfig;
    }

    /** The fields sit under "data" when the answer wraps them, else at the top. */
    static HostConfig parse(JSONObject json) {
        JSONObject data = json.optJSONObject("data");
        if (data == null) {
            data = json;
        }
        HostConfig config = new HostConfig();
        config.localEnabled = data.optInt("local_enabled", 0) == 1;
        config.probeEnabled = data.optInt("probe_enabled", 0) == 1;
        Map<String, String> map = new HashMap<>();
        JSONObject replace = data.optJSONObject("host_replace_map");
        if (replace != null) {
            Iterator<String> keys = replace.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = replace.optString(key);
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    map.put(key, value);
                }
            }
        }
        config.hostReplaceMap = map;
        return config;
    }
}
