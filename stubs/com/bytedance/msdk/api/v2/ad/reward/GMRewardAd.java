// Stand-in for GroMore's com.bytedance.msdk.api.v2.ad.reward.GMRewardAd (ad SDK not rebuilt).
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.Collections;
import java.util.List;

/**
 * A reward video. The stand-in loads at once (answered on the main looper) and shows a plain
 * full-screen dialog saying it is an ad; the "video" plays for {@link #PLAY_MILLIS}, then the
 * reward is verified and the dialog closes. A tap on the dialog skips it (no reward).
 */
public class GMRewardAd {
    /** How long the stand-in "video" plays before the reward is verified. */
    public static final long PLAY_MILLIS = 1500;
    /** The network the stand-in reports as its source. */
    private static final int PLATFORM_ID = 1;
    private static final String PLATFORM_NAME = "pangle";
    private static int requestCount = 0;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private GMAdSlotRewardVideo slot;
    private GMRewardedAdListener listener;
    private GMAdEcpmInfo ecpmInfo;
    private boolean ready;
    private boolean destroyed;

    public GMRewardAd(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId == null ? "" : adUnitId;
    }

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        this.slot = adSlot;
        handler.post(() -> {
            if (destroyed) return;
            if (GMMediationAdSdk.takeFailure()) {
                ready = false;
                callback.onRewardVideoLoadFail(new AdError(20001, "stand-in: no ad filled"));
                return;
            }
            ecpmInfo = new GMAdEcpmInfo(PLATFORM_ID, PLATFORM_NAME, adUnitId, "100",
                    "standin-" + (++requestCount));
            ready = true;
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void showRewardAd(Activity activity) {
        final GMRewardedAdListener l = listener;
        if (!isReady() || activity == null || activity.isFinishing()) {
            if (l != null) handler.post(() -> l.onRewardedAdShowFail(new AdError(20002, "stand-in: ad not ready")));
            return;
        }
        ready = false;
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(activity);
        text.setText("广告 (stand-in reward video): " + slot.getRewardName() + " x" + slot.getRewardAmount());
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        dialog.setContentView(text, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final boolean[] finished = {false};
        final Runnable complete = () -> {
            if (finished[0]) return;
            finished[0] = true;
            if (l != null) {
                l.onVideoComplete();
                l.onRewardVerify(new RewardItem());
            }
            dialog.dismiss();
        };
        text.setOnClickListener(v -> {
            if (finished[0]) return;
            finished[0] = true;
            handler.removeCallbacks(complete);
            if (l != null) l.onSkippedVideo();
            dialog.dismiss();
        });
        dialog.setOnDismissListener(d -> {
            handler.removeCallbacks(complete);
            if (l != null) l.onRewardedAdClosed();
        });
        dialog.show();
        if (l != null) l.onRewardedAdShow();
        handler.postDelayed(complete, PLAY_MILLIS);
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        handler.removeCallbacksAndMessages(null);
    }

    public int getAdNetworkPlatformId() {
        return ecpmInfo == null ? 0 : ecpmInfo.getAdNetworkPlatformId();
    }

    public String getAdNetworkRitId() {
        return ecpmInfo == null ? "" : ecpmInfo.getAdNetworkRitId();
    }

    public String getPreEcpm() {
        return ecpmInfo == null ? "0" : ecpmInfo.getPreEcpm();
    }

    public GMAdEcpmInfo getShowEcpm() {
        return ecpmInfo;
    }

    public List<GMAdEcpmInfo> getMultiBiddingEcpm() {
        return ecpmInfo == null ? Collections.emptyList() : Collections.singletonList(ecpmInfo);
    }

    public List<GMAdEcpmInfo> getAdLoadInfoList() {
        return getMultiBiddingEcpm();
    }
}
