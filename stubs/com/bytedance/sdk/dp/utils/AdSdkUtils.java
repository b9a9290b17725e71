// Stand-in for the content SDK's utils.AdSdkUtils: the ad SDK's version (none here).
package com.bytedance.sdk.dp.utils;

public final class AdSdkUtils {
    private AdSdkUtils() {
    }

    public static String getVersion() { return ""; }
}
