/*
 * Adapts a TTNativeAd to BaseFeedAd by delegating the button text and extras to AdInfoUtil.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.Map;

class NativeAdWrapper extends BaseFeedAd {
    private TTNativeAd nativeAd;

    NativeAdWrapper(TTNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public String getButtonText() {
        return AdInfoUtil.getButtonText(nativeAd);
    }

    @Override
    public Map<String, Object> getExtras() {
        return AdInfoUtil.getExtras(nativeAd);
    }
}
