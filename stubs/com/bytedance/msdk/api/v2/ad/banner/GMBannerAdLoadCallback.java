// Stand-in for GroMore's com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback (ad SDK not rebuilt).
package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

/** Load result of a banner / feed ad. */
public interface GMBannerAdLoadCallback {
    void onAdFailedToLoad(AdError adError);

    void onAdLoaded();
}
