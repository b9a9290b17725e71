package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull
import com.garrilix.common.app.AppContext
import unnamed.AdReportModel

/**
 * Loads and shows one interstitial / full-screen ad and reports what happened. Used by
 * InterFullSinglePresenter, FullScreenPresenter and InterAdPresenter. When ads are off, nothing is
 * shown and onClose runs (on the main looper), so the caller's flow goes on. A load or show failure runs onFail.
 */
internal class InterFullAdShow(
    private val adUnitId: String,
    private val smallType: String
) {
    private var ad: GMInterstitialFullAd? = null
    /** onFail of the request whose ad is still loading; a newer show destroys that ad. */
    private var pendingFail: ((String) -> Unit)? = null
    private var reporter: AdReportModel? = null

    fun show(
        activity: Activity,
        position: Int,
        onShow: () -> Unit,
        onClick: () -> Unit,
        onClose: () -> Unit,
        onFail: (String) -> Unit
    ) {
        if (AppContext.isAdDisabled()) {
            // Posted, so a listener set right after this call is still told.
            Handler(Looper.getMainLooper()).post { onClose() }
            return
        }
        ad?.destroy()
        // The destroyed ad never calls back, so its caller is told it failed (posted, like the
        // ads-off close).
        pendingFail?.let { fail -> Handler(Looper.getMainLooper()).post { fail("replaced by a newer request") } }
        val newAd = GMInterstitialFullAd(activity, adUnitId)
        ad = newAd
        pendingFail = onFail
        val slot = GMAdSlotInterstitialFull.Builder()
            .setOrientation(Configuration.ORIENTATION_PORTRAIT)
            .build()
        newAd.loadAd(slot, object : GMInterstitialFullAdLoadCallback {
            override fun onInterstitialFullAdLoad() {}

            override fun onInterstitialFullCached() {
                if (ad !== newAd) return
                pendingFail = null
                newAd.setAdInterstitialFullListener(object : GMInterstitialFullAdListener {
                    override fun onInterstitialFullShow() {
                        AppContext.instance.setAdShowing(true)
                        report(position, "1")
                        onShow()
                    }

                    override fun onInterstitialFullShowFail(adError: AdError) {
                        onFail(adError.message)
                    }

                    override fun onInterstitialFullClick() {
                        report(position, "2")
                        onClick()
                    }

                    override fun onInterstitialFullClosed() {
                        AppContext.instance.setAdShowing(false)
                        newAd.destroy()
                        if (ad === newAd) ad = null
                        onClose()
                    }
                })
                newAd.showAd(activity)
            }

            override fun onInterstitialFullLoadFail(adError: AdError) {
                Log.e("InterFullAdShow", "load fail position=$position ${adError.code} ${adError.message}")
                if (ad === newAd) {
                    ad = null
                    pendingFail = null
                }
                onFail(adError.message)
            }
        })
    }

    private fun report(position: Int, action: String) {
        if (reporter == null) reporter = AdReportModel()
        reporter?.reportAdEvent(adUnitId, "穿山甲", smallType, action, "0", position.toString(), "")
    }
}
