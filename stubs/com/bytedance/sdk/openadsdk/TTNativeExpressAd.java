// Stand-in for Pangle's com.bytedance.sdk.openadsdk.TTNativeExpressAd (ad SDK not rebuilt).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import java.util.Map;

/** A template-rendered ad: one finished view. */
public interface TTNativeExpressAd {
    View getExpressAdView();

    void destroy();

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    TTAdDislike getDislikeDialog(Activity activity);

    void setSlideIntervalTime(int intervalTime);

    void setVideoAdListener(ExpressVideoAdListener listener);

    Map<String, Object> getMediaExtraInfo();

    interface ExpressVideoAdListener {
        void onClickRetry();

        void onProgressUpdate(long position, long duration);

        void onVideoAdComplete();

        void onVideoAdContinuePlay();

        void onVideoAdPaused();

        void onVideoAdStartPlay();

        void onVideoError(int code, int extra);

        void onVideoLoad();
    }
}
