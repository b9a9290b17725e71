package unnamed;

import com.bytedance.sdk.dp.core.DevInfo;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.Map;

/** The content settings: loads them from the server, and says how long a list waits for its ads (ms). */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    /** What the settings request tells the server of this host: its partner, no extra params, no red packets. */
    private static final SettingChangeListener HOST = new SettingChangeListener() {
        @Override
        public String getPartner() {
            return DevInfo.sPartner;
        }

        @Override
        public Map<String, String> getExtraParams() {
            return Collections.emptyMap();
        }

        @Override
        public boolean isRedPacketEnabled() {
            return false;
        }
    };

    /** Applies the settings the server sent, one part per group, to the feed's settings. */
    private static final SettingObserver APPLY =
            settings -> FeedConfig.getInstance().update(new Gson().fromJson(settings.toString(), RemoteConfig.class));

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void load() {
        SettingPresenter settings = SettingPresenter.getInstance();
        if (settings.getListener() == null) settings.setListener(HOST);
        settings.addListener(APPLY);
        settings.requestSettings();
    }

    public long getAdDelay() {
        return FeedConfig.getInstance().getTimeoutMillis();
    }
}
