// Stand-in for GroMore's com.bytedance.msdk.api.v2.ad.banner.GMBannerAd (ad SDK not rebuilt).
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

/**
 * A banner / feed ad placed into a container by the app. The stand-in loads at once (answered on the
 * main looper); its view is a plain TextView saying it is an ad. A tap reports a click.
 */
public class GMBannerAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String adUnitId;
    private GMBannerAdListener listener;
    private TextView view;
    private boolean destroyed;

    public GMBannerAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId == null ? "" : adUnitId;
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotBanner adSlot, GMBannerAdLoadCallback callback) {
        handler.post(() -> {
            if (destroyed) return;
            if (GMMediationAdSdk.takeFailure()) {
                callback.onAdFailedToLoad(new AdError(20001, "stand-in: no ad filled"));
                return;
            }
            TextView text = new TextView(activity);
            text.setText("广告 (stand-in feed ad " + adUnitId + ")");
            text.setTextColor(Color.DKGRAY);
            text.setBackgroundColor(Color.LTGRAY);
            text.setGravity(Gravity.CENTER);
            text.setMinHeight(adSlot.getHeight());
            text.setOnClickListener(v -> {
                if (listener != null) listener.onAdClicked();
            });
            text.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onAdShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view = text;
            callback.onAdLoaded();
        });
    }

    /** The ad's view once loaded, else null. */
    public View getBannerView() {
        return destroyed ? null : view;
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        if (view != null && listener != null) listener.onAdClosed();
        view = null;
    }
}
