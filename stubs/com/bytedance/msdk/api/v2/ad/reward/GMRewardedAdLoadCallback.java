// Stand-in for GroMore's com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback (ad SDK not rebuilt).
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;

/** Load result of a reward video: loaded, then cached; or failed. */
public interface GMRewardedAdLoadCallback {
    void onRewardVideoAdLoad();

    void onRewardVideoCached();

    void onRewardVideoLoadFail(AdError adError);
}
