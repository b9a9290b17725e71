// Stand-in for Pangle's com.bytedance.sdk.openadsdk.TTRewardVideoAd (ad SDK not rebuilt).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.Map;

/** A reward video ad. */
public interface TTRewardVideoAd {
    void showRewardVideoAd(Activity activity);

    Map<String, Object> getMediaExtraInfo();
}
