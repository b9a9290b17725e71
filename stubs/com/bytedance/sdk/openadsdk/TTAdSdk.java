// Stand-in for Pangle's com.bytedance.sdk.openadsdk.TTAdSdk (ad SDK not rebuilt).
package com.bytedance.sdk.openadsdk;

/** Entry point of the Pangle SDK; the stand-in only tells its version. */
public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
