package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.adtnc.sdk.inter.ITNCDepend;

import org.json.JSONObject;

/**
 * Refreshes the host config when a strategy says so. The config servers' answer
 * (/get_domains/v4) is not to be had here, so the refresh hands over the stored config.
 */
public class SdkConfigManager {
    private final ITNCDepend depend;
    private JsonCallback callback;

    public SdkConfigManager(ITNCDepend depend) {
        this.depend = depend;
    }

    public void setCallback(JsonCallback callback) {
        this.callback = callback;
    }

    public void onStateChanged(boolean foreground) {
        StrategyLogger.info("SdkConfigManager", "onStateChanged", "foreground:", foreground);
        String stored = TncConfigStore.getConfig(depend, 1);
        if (callback == null || TextUtils.isEmpty(stored)) {
            return;
        }
        try {
            callback.onJsonReady(new JSONObject(stored));
        } catch (Exception e) {
            StrategyLogger.error("SdkConfigManager", "onStateChanged", "bad stored config", e);
        }
    }
}
