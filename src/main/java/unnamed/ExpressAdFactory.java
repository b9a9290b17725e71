/*
 * Picks an ad loader by the numeric adType and passes the slot config into its constructor.
 */
package unnamed;

import com.bytedance.sdk.dp.IDPAdListener;

/**
 * 创建广告
 **/

public class ExpressAdFactory implements AdFactory {

    @Override
    public AdCallbacks createAdLoader(boolean expressAd, int adType, AdSlotConfig adRequest, IDPAdListener callback) {
        // Type 1 gives a draw express loader, 2 an express loader, 3 a feed presenter and 5 a
        // reward video loader.
        if (adType == 1) {
            return new ExpressDrawObAdLoader(adRequest);
        } else if (adType == 2) {
            return new ExpressAdLoader(adRequest);
        } else if (adType == 3) {
            return new FeedObPresenter(adRequest);
        } else if (adType == 5) {
            return new RewardVideoAdLoader(adRequest);
        }
        // Any other type, 4 included, yields null, so callers must check the result before using
        // it.
        return null;
    }
}
