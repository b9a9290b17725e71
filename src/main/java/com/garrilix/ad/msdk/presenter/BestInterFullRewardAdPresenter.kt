package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.content.res.Configuration
import android.util.Log
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo
import com.garrilix.common.app.AppContext
import com.garrilix.common.utils.SingletonHolder
import unnamed.AdConfig
import unnamed.AdReportModel
import unnamed.RewardAdRequest
import unnamed.UidManager

/**
 * The reward video every reward flow passes through. A video is loaded when the presenter is made
 * and again after each show; showAd plays it at once when ready, else as soon as the load is done.
 * After a verified video the reward is handed to RewardSinglePresenter while the ad still counts as
 * showing, which is its path for paying a reward without playing a second ad: it posts the
 * business event of the request's type or requests the doubled gold. When ads are off the reward is
 * paid at once. The listener hears show, close (always, reward or not) and load errors.
 */
class BestInterFullRewardAdPresenter private constructor(private var activity: Activity) {
    private val TAG = "BestInterFullRewardAd"

    /** Listener of one request; [ad] is the request's position. */
    interface AdListener {
        fun onAdShow(ad: Int) {}
        fun onAdClose(ad: Int) {}
        fun onAdError(ad: Int, error: String?) {}
        fun onRewardVerify(ad: Int) {}
    }

    private var rewardAd: GMRewardAd? = null
    private var cached = false
    private var loading = false
    private var pendingRequest: RewardAdRequest? = null
    private var pendingListener: AdListener? = null
    private var reporter: AdReportModel? = null

    val isReady: Boolean
        get() = cached && rewardAd?.isReady == true

    init {
        loadAd()
    }

    private fun loadAd() {
        if (loading) return
        loading = true
        cached = false
        val ad = GMRewardAd(activity, AdConfig.msdkRewardVideoId())
        rewardAd = ad
        val slot = GMAdSlotRewardVideo.Builder()
            .setMuted(false)
            .setRewardName("金币")
            .setRewardAmount(3)
            .setUserID(UidManager.getInstance().uid)
            .setOrientation(Configuration.ORIENTATION_PORTRAIT)
            .build()
        ad.loadAd(slot, object : GMRewardedAdLoadCallback {
            override fun onRewardVideoAdLoad() {}

            override fun onRewardVideoCached() {
                loading = false
                if (rewardAd !== ad) return
                cached = true
                val request = pendingRequest ?: return
                val listener = pendingListener
                pendingRequest = null
                pendingListener = null
                play(request, listener)
            }

            override fun onRewardVideoLoadFail(adError: AdError) {
                loading = false
                Log.e(TAG, "load fail ${adError.code} ${adError.message}")
                val request = pendingRequest ?: return
                val listener = pendingListener
                pendingRequest = null
                pendingListener = null
                AppContext.instance.setAdShowing(false)
                listener?.onAdError(request.adId, adError.message)
            }
        })
    }

    fun showAd(activity: Activity, tdSource: RewardAdRequest, mAdListener: AdListener?) {
        this.activity = activity
        if (AppContext.isAdDisabled()) {
            payReward(tdSource)
            mAdListener?.onAdClose(tdSource.adId)
            return
        }
        if (isReady) {
            play(tdSource, mAdListener)
        } else {
            pendingRequest = tdSource
            pendingListener = mAdListener
            loadAd()
        }
    }

    private fun play(request: RewardAdRequest, listener: AdListener?) {
        val ad = rewardAd ?: return
        cached = false
        var verified = false
        ad.setRewardAdListener(object : GMRewardedAdListener {
            override fun onRewardedAdShow() {
                AppContext.instance.setAdShowing(true)
                report(ad, request, "1")
                listener?.onAdShow(request.adId)
            }

            override fun onRewardClick() {
                report(ad, request, "2")
            }

            override fun onRewardVerify(rewardItem: RewardItem) {
                verified = true
                listener?.onRewardVerify(request.adId)
            }

            override fun onRewardedAdClosed() {
                if (verified) {
                    report(ad, request, "3")
                    payReward(request)
                } else {
                    AppContext.instance.setAdShowing(false)
                }
                listener?.onAdClose(request.adId)
                ad.destroy()
                loadAd()
            }

            override fun onRewardedAdShowFail(adError: AdError) {
                AppContext.instance.setAdShowing(false)
                listener?.onAdError(request.adId, adError.message)
                ad.destroy()
                loadAd()
            }

            override fun onSkippedVideo() {}

            override fun onVideoComplete() {}

            override fun onVideoError() {
                listener?.onAdError(request.adId, "video error")
            }
        })
        ad.showRewardAd(request.activity)
    }

    /** Pays through RewardSinglePresenter's direct path, which runs while an ad counts as showing. */
    private fun payReward(request: RewardAdRequest) {
        AppContext.instance.setAdShowing(true)
        RewardSinglePresenter.getInstance(request.activity).apply {
            setPosition(request.adId, request.taskId, request.did)
            setRewardCallback(request.goldCallback)
            showRewardVideo(request.adType, request.activity)
        }
    }

    private fun report(ad: GMRewardAd, request: RewardAdRequest, action: String) {
        val ecpm = ad.showEcpm ?: return
        if (reporter == null) reporter = AdReportModel()
        reporter?.reportAdEvent(
            ecpm.adNetworkRitId, "穿山甲", "激励视频", action, ecpm.preEcpm,
            request.adType.toString(), ecpm.requestId
        )
    }

    companion object : SingletonHolder<BestInterFullRewardAdPresenter, Activity>(::BestInterFullRewardAdPresenter) {
        /** A presenter of its own, not the shared one. */
        @JvmStatic
        fun create(activity: Activity): BestInterFullRewardAdPresenter = BestInterFullRewardAdPresenter(activity)
    }
}
