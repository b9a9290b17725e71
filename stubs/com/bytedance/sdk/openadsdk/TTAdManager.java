// Stand-in for Pangle's com.bytedance.sdk.openadsdk.TTAdManager (ad SDK not rebuilt).
package com.bytedance.sdk.openadsdk;

/** The Pangle SDK manager; the stand-in only tells its version. */
public class TTAdManager {
    public String getSDKVersion() {
        return "5.1.0.2";
    }
}
