package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.garrilix.common.utils.SingletonHolder
import unnamed.AdConfig
import unnamed.InterAdListener

/**
 * The home page's interstitial. The listener may be set right after showAd: the ad answers on the
 * main looper, and the listener current at that time is told.
 */
class InterAdPresenter private constructor(private var activity: Activity) {
    private val adShow = InterFullAdShow(AdConfig.interFullId(), "插屏")
    private var listener: InterAdListener? = null

    fun setAdListener(listener: InterAdListener?) {
        this.listener = listener
    }

    fun showAd(activity: Activity, position: Int) {
        this.activity = activity
        adShow.show(
            activity, position,
            onShow = { listener?.onAdShow() },
            onClick = {},
            onClose = { listener?.onAdClose() },
            onFail = { listener?.onAdFailed() }
        )
    }

    companion object : SingletonHolder<InterAdPresenter, Activity>(::InterAdPresenter)
}
