package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.garrilix.common.utils.SingletonHolder
import unnamed.AdConfig
import unnamed.InterFullAdListener

/**
 * The interstitial (插屏) ad at a position. A failed load or show is told to the listener as a
 * close, so "close or fail" flows go on either way.
 */
class InterFullSinglePresenter private constructor(private var activity: Activity) {
    private val adShow = InterFullAdShow(AdConfig.interFullId(), "插屏")

    fun showAd(position: Int, listener: InterFullAdListener?, activity: Activity) {
        this.activity = activity
        adShow.show(
            activity, position,
            onShow = { listener?.onAdShow() },
            onClick = { listener?.onAdClick() },
            onClose = { listener?.onAdClose() },
            onFail = { listener?.onAdClose() }
        )
    }

    fun showAd(position: Int, activity: Activity) {
        showAd(position, null, activity)
    }

    companion object : SingletonHolder<InterFullSinglePresenter, Activity>(::InterFullSinglePresenter) {
        /** A presenter of its own, not the shared one. */
        @JvmStatic
        fun create(activity: Activity): InterFullSinglePresenter = InterFullSinglePresenter(activity)
    }
}
