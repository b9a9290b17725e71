package unnamed;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.Map;

/** Reads the button text and the network's extra info from whichever ad object a wrapper holds. */
public final class AdInfoUtil {
    private AdInfoUtil() {
    }

    public static String getButtonText(Object ad) {
        return ad instanceof TTNativeAd ? ((TTNativeAd) ad).getButtonText() : null;
    }

    public static Map<String, Object> getExtras(Object ad) {
        if (ad instanceof TTNativeAd) return ((TTNativeAd) ad).getMediaExtraInfo();
        if (ad instanceof TTNativeExpressAd) return ((TTNativeExpressAd) ad).getMediaExtraInfo();
        if (ad instanceof TTRewardVideoAd) return ((TTRewardVideoAd) ad).getMediaExtraInfo();
        return null;
    }
}
