/*
 * Adapts a TTFullScreenVideoAd to BaseFeedAd. attachContext shows the video when given an
 * Activity, and otherwise signals the registered VideoListener with onVideoEnd. getDuration
 * returns the value passed to the constructor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class OpenExpressFullScreenAd extends BaseFeedAd {

    protected TTFullScreenVideoAd videoAd;

    private long expireTime;

    protected AdItem.VideoListener adListener;

    /**
     * The second argument is stored as expireTime and returned by getDuration unchanged.
     */
    public OpenExpressFullScreenAd(TTFullScreenVideoAd generateTtAd, long generateExpireTime) {
        videoAd = generateTtAd;
        expireTime = generateExpireTime;
    }

    @Override
    public void attachContext(Context context) {
        // Showing needs an Activity. A non-Activity context, a null ad, or a Throwable while
        // showing all end at once through onVideoEnd.
        if (context instanceof Activity) {
            try {
                if (videoAd != null) {
                    videoAd.showFullScreenVideoAd((Activity) context);
                } else {
                    if (null != adListener) {
                        adListener.onVideoEnd(this);
                    }
                }
            } catch (Throwable throwable) {
                LG.d("OpenExpressInteractionAdNew", "show full screen activity error", throwable);
                if (null != adListener) {
                    adListener.onVideoEnd(this);
                }
            }
        } else {
            if (null != adListener) {
                adListener.onVideoEnd(this);
            }
        }

    }

    @Override
    public long getDuration() {
        return expireTime;
    }

    public AdItem.VideoListener getAdListener() {
        return adListener;
    }

    /**
     * Set this before attachContext, because the fallback paths notify only a listener that is
     * already present; a null listener is skipped.
     */
    @Override
    public void setVideoListener(AdItem.VideoListener adListener) {
        this.adListener = adListener;
    }
}
