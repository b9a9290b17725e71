/*
 * Ad listener bound to a RewardAdRequest. Closing an ad posts an AdSkipEvent carrying the
 * request's adId on the default EventBus. An error reports the request's type, id and scene
 * together with the error text.
 */
package unnamed

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.event.AdSkipEvent
import org.greenrobot.eventbus.EventBus

open class RewardAdListener(private var compat: RewardAdRequest) :
    BestInterFullRewardAdPresenter.AdListener {

    override fun onAdShow(ad: Int) {
        super.onAdShow(ad)

    }

    override fun onAdClose(ad: Int) {
        super.onAdClose(ad)
        EventBus.getDefault().post(AdSkipEvent(compat.adId))
    }

    override fun onAdError(ad: Int, error: String?) {
        super.onAdError(ad, error)
        compat.reportFailure(compat.adType, compat.adId, compat.sceneId, error)
    }
}
