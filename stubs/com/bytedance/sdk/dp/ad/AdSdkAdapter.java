// Stand-in for the content SDK's ad.AdSdkAdapter: the ad SDK's manager, or null when the ad SDK is not set up.
package com.bytedance.sdk.dp.ad;

public final class AdSdkAdapter {
    private static AdManagerAdpater manager;

    private AdSdkAdapter() {
    }

    public static void setAdManager(AdManagerAdpater m) {
        manager = m;
    }

    public static AdManagerAdpater getAdManager() {
        return manager;
    }
}
