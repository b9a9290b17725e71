/*
 * Picks the ad loader class for a bid flag and an ad type. Non-bid requests support types 1, 2, 3,
 * 4, 5 and 7. Bid requests support types 1, 2, 4, 6 and 7, each mapped to its own loader class.
 * Any other combination returns null. For example, type 3 with bidding, or type 6 without it,
 * returns null, so callers must handle a missing loader.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;

public class VfAdFactory implements AdFactory {

    @Override
    public AdCallbacks createAdLoader(boolean isBid, int adType, AdSlotConfig adConfig,
                                      IDPAdListener dpAdListener) {
        if (!isBid) {
            if (adType == 1) {
                return new ExpressDrawAdLoader(adConfig);
            }
            if (adType == 2) {
                return new NativeAdLoader(adConfig);
            }
            if (adType == 3) {
                return new VideoBannerPresenter(adConfig);
            }
            if (adType == 4) {
                return new DrawVfAdRequest(adConfig);
            }
            if (adType == 5) {
                return new DrawAdLoader(adConfig);
            }
            if (adType == 7) {
                return new FullScreenVideoLoader(adConfig);
            }
        } else {
            if (adType == 1) {
                return new BiddingExpressDrawAdLoader(adConfig);
            }
            if (adType == 4) {
                return new BiddingDrawVfAdRequest(adConfig);
            }
            if (adType == 2) {
                return new VfNativeExpressLoader(adConfig);
            }
            if (adType == 6) {
                return new BiddingVfNativeLoader(adConfig);
            }
            if (adType == 7) {
                return new BiddingFullScreenVideoLoader(adConfig);
            }
        }
        return null;
    }

}
