package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.garrilix.common.utils.SingletonHolder
import unnamed.AdConfig
import unnamed.InterFullAdListener

/**
 * The full-screen video ad at a position. A failed load or show is told to the listener as a close.
 */
class FullScreenPresenter private constructor(private var activity: Activity) {
    private val adShow = InterFullAdShow(AdConfig.fullScreenId(), "全屏视频")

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

    companion object : SingletonHolder<FullScreenPresenter, Activity>(::FullScreenPresenter) {
        /** A presenter of its own, not the shared one. */
        @JvmStatic
        fun create(activity: Activity): FullScreenPresenter = FullScreenPresenter(activity)
    }
}
