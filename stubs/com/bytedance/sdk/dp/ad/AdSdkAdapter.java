// Stand-in for the content SDK's ad.AdSdkAdapter: the ad SDK's manager (the ad SDK stand-in is set up from the start).
package com.bytedance.sdk.dp.ad;

public final class AdSdkAdapter {
    private static AdManagerAdpater manager = new AdManagerAdpater();

    private AdSdkAdapter() {
    }

    public static void setAdManager(AdManagerAdpater m) {
        manager = m;
    }

    public static AdManagerAdpater getAdManager() {
        return manager;
    }
}
