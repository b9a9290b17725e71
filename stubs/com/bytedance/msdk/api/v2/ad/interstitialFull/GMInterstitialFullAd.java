// Stand-in for GroMore's com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd (ad SDK not rebuilt).
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

/**
 * An interstitial or full-screen ad. The stand-in loads at once (answered on the main looper) and
 * shows a plain dialog saying it is an ad, which closes by itself after {@link #SHOW_MILLIS} or on a
 * tap (reported as a click, then closed).
 */
public class GMInterstitialFullAd {
    public static final long SHOW_MILLIS = 1500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private GMInterstitialFullAdListener listener;
    private boolean ready;
    private boolean destroyed;

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId == null ? "" : adUnitId;
    }

    public void loadAd(GMAdSlotInterstitialFull adSlot, GMInterstitialFullAdLoadCallback callback) {
        handler.post(() -> {
            if (destroyed) return;
            if (GMMediationAdSdk.takeFailure()) {
                ready = false;
                callback.onInterstitialFullLoadFail(new AdError(20001, "stand-in: no ad filled"));
                return;
            }
            ready = true;
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        final GMInterstitialFullAdListener l = listener;
        if (!isReady() || activity == null || activity.isFinishing()) {
            if (l != null) handler.post(() -> l.onInterstitialFullShowFail(new AdError(20002, "stand-in: ad not ready")));
            return;
        }
        ready = false;
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("广告 (stand-in interstitial " + adUnitId + ")");
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        dialog.setContentView(text, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final Runnable close = dialog::dismiss;
        text.setOnClickListener(v -> {
            if (l != null) l.onInterstitialFullClick();
            dialog.dismiss();
        });
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacks(close);
            if (l != null) l.onInterstitialFullClosed();
        });
        dialog.show();
        if (l != null) l.onInterstitialFullShow();
        handler.postDelayed(close, SHOW_MILLIS);
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        handler.removeCallbacksAndMessages(null);
    }
}
