package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.garrilix.common.event.RewardVerifyEvent
import com.garrilix.common.utils.SingletonHolder
import org.greenrobot.eventbus.EventBus
import unnamed.RewardAdRequest

/**
 * Ads a page asks for by position alone: a full-screen ad, or a reward video whose verified end is
 * posted as RewardVerifyEvent(position) for the page to go on.
 */
class AdManager private constructor(private var activity: Activity) {

    fun showAd(activity: Activity, position: Int) {
        this.activity = activity
        FullScreenPresenter.getInstance(activity).showAd(position, null, activity)
    }

    fun showRewardVideo(activity: Activity, position: Int) {
        this.activity = activity
        val request = RewardAdRequest(activity, 0).setParams(position, "", "")
        BestInterFullRewardAdPresenter.getInstance(activity).showAd(
            activity, request.build(),
            object : BestInterFullRewardAdPresenter.AdListener {
                override fun onRewardVerify(ad: Int) {
                    EventBus.getDefault().post(RewardVerifyEvent().apply { adPosition = ad })
                }
            })
    }

    companion object {
        private val holder = SingletonHolder<AdManager, Activity>(::AdManager)

        @JvmStatic
        fun getInstance(activity: Activity): AdManager = holder.getInstance(activity)
    }
}
