// Stand-in for Pangle's com.bytedance.sdk.openadsdk.TTNativeAd (ad SDK not rebuilt).
package com.bytedance.sdk.openadsdk;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/** A self-rendered ad: its texts and images, and the views that take its clicks. */
public interface TTNativeAd {
    String getTitle();

    String getDescription();

    String getButtonText();

    Bitmap getAdLogo();

    View getAdView();

    TTImage getIcon();

    List<TTImage> getImageList();

    Map<String, Object> getMediaExtraInfo();

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                    AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
