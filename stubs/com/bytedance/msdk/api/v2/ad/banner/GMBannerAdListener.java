// Stand-in for GroMore's com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener (ad SDK not rebuilt).
package com.bytedance.msdk.api.v2.ad.banner;

/** What happens to a banner / feed ad once it is in a container. */
public interface GMBannerAdListener {
    void onAdShow();

    void onAdClicked();

    void onAdClosed();
}
