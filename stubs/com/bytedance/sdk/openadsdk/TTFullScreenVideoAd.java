// Stand-in for Pangle's com.bytedance.sdk.openadsdk.TTFullScreenVideoAd (ad SDK not rebuilt).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/** A full-screen video ad. */
public interface TTFullScreenVideoAd {
    void showFullScreenVideoAd(Activity activity);
}
