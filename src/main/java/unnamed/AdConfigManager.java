package unnamed;

import android.content.Context;

/**
 * Told each time the ad mediation's config arrives (AdSdkInitializer): warms the reward-video
 * cache so the first reward show need not wait for a load.
 */
public class AdConfigManager {
    private static final AdConfigManager INSTANCE = new AdConfigManager();

    private AdConfigManager() {
    }

    public static AdConfigManager getInstance() {
        return INSTANCE;
    }

    public void updateConfig(Context context) {
        AdCacheManager.preloadAds();
    }
}
