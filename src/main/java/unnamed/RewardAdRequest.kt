package unnamed

import android.app.Activity
import android.util.Log

/**
 * One reward-video request: the business type (which reward is paid after the video, see
 * RewardSinglePresenter's callback types), the ad position, task id, device id, and the gold
 * callback. build() hands the finished request to BestInterFullRewardAdPresenter.
 */
class RewardAdRequest(val activity: Activity, val adType: Int) {
    var adId: Int = 0
        private set
    var taskId: String = ""
        private set
    var did: String = ""
        private set
    var goldCallback: GoldCallback? = null
        private set

    /** The scene a failure is reported under: the task id, else the position. */
    val sceneId: String
        get() = taskId.ifEmpty { adId.toString() }

    fun setParams(position: Int, taskId: String?, did: String?): RewardAdRequest {
        this.adId = position
        this.taskId = taskId ?: ""
        this.did = did ?: ""
        return this
    }

    fun setGoldCallback(callback: GoldCallback?): RewardAdRequest {
        goldCallback = callback
        return this
    }

    fun build(): RewardAdRequest = this

    fun reportFailure(adType: Int, adId: Int, sceneId: String, error: String?) {
        Log.e("RewardAdRequest", "reward ad failed type=$adType position=$adId scene=$sceneId error=$error")
        goldCallback?.onMessage(error ?: "")
    }
}
