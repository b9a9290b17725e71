/*
 * Keeps the setting config current by fetching it from the server, throttled, and telling
 * registered observers when a newer version arrives. The single, lazily created instance reads the
 * stored copy through SettingsCache when it is built, so the cache holds it before any request.
 * requestSettings uses the requesting, loaded and lastRequestTime fields to block overlapping and
 * too-frequent calls. Its callback writes a newer config back to SettingsCache before handing the
 * config's JSON to each observer.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.List;

public class SettingPresenter {

    /**
     * volatile lets the double-checked locking in getInstance see a fully built instance.
     */
    private static volatile SettingPresenter instance;
    private List<SettingObserver> listeners = new ArrayList<>();
    private SettingChangeListener listener;
    private boolean requesting = false;
    private long lastRequestTime = -1;
    private boolean loaded = false;

    private SettingPresenter() {
        SettingsCache.getInstance().loadConfig();
    }

    public static SettingPresenter getInstance() {
        if (instance == null) {
            synchronized (SettingPresenter.class) {
                if (instance == null) {
                    instance = new SettingPresenter();
                }
            }
        }
        return instance;
    }

    /**
     * 请求配置列表
     */
    public void requestSettings() {
        if (requesting) {
            return;
        }

        // Minimum gap between requests is 1,200,000 ms (20 minutes) once a non-null response has
        // arrived, otherwise 1,000 ms. For example, with loaded true and the last request 10
        // minutes ago, 600,000 < 1,200,000 and the call returns.
        int minTime;
        if (loaded) {
            minTime = 20 * 60 * 1000;
        } else {
            minTime = 1000;
        }

        // lastRequestTime starts at -1, so the first call is never throttled. It is stamped before
        // the request goes out, so a failed request also delays the next one.
        if (lastRequestTime > 0 && System.currentTimeMillis() - lastRequestTime < minTime) {
            return;
        }

        requesting = true;
        lastRequestTime = System.currentTimeMillis();
        StreamConfigRequest.requestConfig(new ResultCallback<ConfigResponse>() {
            @Override
            public void onSuccess(ConfigResponse response) {
                requesting = false;
                if (response == null) {
                    LG.d("SettingPresenter", "setting req error1");
                    return;
                }

                // Any non-null response sets loaded, even one whose data is null, and that
                // switches the throttle to 20 minutes.
                loaded = true;
                SettingConfig settingConfig = response.getData();
                if (settingConfig == null) {
                    LG.d("SettingPresenter", "setting req error2");
                    return;
                }

                // Only a config with a strictly newer timestamp than the cached one is stored and
                // broadcast; an equal timestamp counts as unchanged.
                if (settingConfig.getTimestamp() <= SettingsCache.getInstance().getLastUpdateTime()) {
                    LG.d("SettingPresenter", "setting unchanged no need to update");
                    return;
                }
                LG.d("SettingPresenter", "setting change then update");
                // Passing true persists the JSON as well as updating the copy in memory.
                SettingsCache.getInstance().updateConfig(true, settingConfig.getJson(), settingConfig);
                for (SettingObserver listener : listeners) {
                    listener.onChanged(settingConfig.getJson());
                }
            }

            @Override
            public void onError(int code, String msg, @Nullable ConfigResponse response) {
                LG.d("SettingPresenter", "setting error: " + code + ", " + msg);
                // Clearing requesting allows a retry once the throttle gap has passed; loaded
                // keeps its value.
                requesting = false;
            }
        });
    }

    public SettingChangeListener getListener() {
        return listener;
    }

    /**
     * A listener already present by equals is not added twice, but it is still called at once with
     * the cached config JSON when one exists, so a late subscriber starts from the latest known
     * settings.
     */
    public void addListener(SettingObserver settingChangeListener) {
        if (!listeners.contains(settingChangeListener)) {
            listeners.add(settingChangeListener);
        }
        if (SettingsCache.getInstance().getConfig() != null) {
            settingChangeListener.onChanged(SettingsCache.getInstance().getConfig().getJson());
        }
    }

    public void setListener(SettingChangeListener settingChangeListener) {
        this.listener = settingChangeListener;
    }
}
