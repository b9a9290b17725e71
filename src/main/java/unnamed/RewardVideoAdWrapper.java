/*
 * Wraps a TTRewardVideoAd as a BaseFeedAd. Attaching an Activity context shows the reward video.
 * Button text and extras are delegated to AdInfoUtil using the wrapped ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.Map;

class RewardVideoAdWrapper extends BaseFeedAd {

    private TTRewardVideoAd rewardVideoAd;

    RewardVideoAdWrapper(TTRewardVideoAd ad, AdSlotConfig adConfig) {
        this.rewardVideoAd = ad;
    }

    @Override
    public void attachContext(Context context) {
        // Only an Activity can host the video. Any other context is logged as false and nothing is
        // shown.
        boolean isShow = context instanceof Activity;
        LG.d("AdLog-OpenRewardAd", "show reward: " + isShow);
        if (isShow && rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd((Activity) context);
        }
    }

    @Override
    public String getButtonText() {
        return AdInfoUtil.getButtonText(rewardVideoAd);
    }

    @Override
    public Map<String, Object> getExtras() {
        return AdInfoUtil.getExtras(rewardVideoAd);
    }
}
