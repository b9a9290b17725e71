package unnamed;

/** The content settings: loads them from the server, and says how long a list waits for its ads (ms). */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void load() {
        SettingPresenter.getInstance().requestSettings();
    }

    public long getAdDelay() {
        return FeedConfig.getInstance().getTimeoutMillis();
    }
}
