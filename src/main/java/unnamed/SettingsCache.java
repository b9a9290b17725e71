/*
 * Holds the current SettingConfig in memory and mirrors it into an SPUtils store as Base64-encoded
 * JSON plus an update time. loadConfig must run before any persisted update, because it is what
 * assigns prefs; SettingPresenter's constructor calls it. Writes run on PriorityTaskExecutor, off
 * the caller's thread, and their errors are swallowed.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.sdk.dp.utils.JSON;
import com.bytedance.sdk.dp.utils.SPUtils;

import org.json.JSONObject;

class SettingsCache {

    private static volatile SettingsCache instance;
    private SettingConfig config;
    private long lastUpdateTime;
    private SPUtils prefs;

    private SettingsCache() {
    }

    public static SettingsCache getInstance() {
        if (instance == null) {
            synchronized (SettingsCache.class) {
                if (instance == null) {
                    instance = new SettingsCache();
                }
            }
        }
        return instance;
    }

    private void saveConfig(final long updateTime, final JSONObject json) {
        if (json == null) {
            return;
        }
        PriorityTaskExecutor.getInstance().execute(new CollectTask() {
            @Override
            public void run() {
                try {
                    String cfgData = json.toString();
                    // The JSON text is stored as Base64 under cfg_data, with the timestamp under
                    // update_time; loadConfig reverses both steps.
                    cfgData = Base64.encodeToString(cfgData.getBytes(), Base64.DEFAULT);
                    prefs.put("cfg_data", cfgData);
                    prefs.put("update_time", updateTime);
                } catch (Throwable e) {
                    // ignore
                }
            }
        });
    }

    public SettingConfig getConfig() {
        return config;
    }

    /**
     * Updates the timestamp, the in-memory config field and, when cache is true, the persisted
     * copy.
     */
    void updateConfig(boolean cache, JSONObject json, SettingConfig cfg) {
        // A null cfg leaves both memory and storage untouched.
        if (cfg == null) {
            return;
        }
        this.config = cfg;
        this.lastUpdateTime = cfg.getTimestamp();
        if (cache) {
            saveConfig(cfg.getTimestamp(), json);
        }
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    void loadConfig() {
        prefs = com.bytedance.sdk.dp.utils.u100f.ଘ();
        // When a cached config exists, this stored time is replaced below by the update_time read
        // from inside the cached JSON.
        lastUpdateTime = prefs.getLong("update_time", 0);
        String cacheData = prefs.getString("cfg_data");
        if (TextUtils.isEmpty(cacheData)) {
            return;
        }
        try {
            // If decoding throws, cacheData keeps the raw stored string and JSON.build is tried on
            // that.
            cacheData = new String(Base64.decode(cacheData, Base64.DEFAULT));
        } catch (Throwable e) {
            // ignore
        }
        JSONObject json = JSON.build(cacheData);
        if (json == null) {
            return;
        }
        SettingConfig cfg = new SettingConfig();
        // The timestamp comes from the JSON's own update_time key, not from the separate stored
        // value.
        cfg.setTimestamp(JSON.getLong(json, "update_time"));
        cfg.setJson(json);
        this.config = cfg;
        // Passing false avoids writing back what was just read; the call sets lastUpdateTime from
        // cfg.
        updateConfig(false, null, cfg);
    }
}
