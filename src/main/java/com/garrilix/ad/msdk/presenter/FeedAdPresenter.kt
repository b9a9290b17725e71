package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner
import com.garrilix.common.app.AppContext
import unnamed.AdClickStatus
import unnamed.AdConfig
import unnamed.AdReportModel

/**
 * A small feed (信息流) ad put into a container on a page or dialog. config() sets the slot
 * position and the report label, then show() loads the ad and adds its view. When ads are off or the
 * load fails, the container is hidden.
 */
class FeedAdPresenter(private var context: Context) {
    private var position = 1
    private var moduleType = ""
    private var darkStyle = false
    private var ad: GMBannerAd? = null
    private var reporter: AdReportModel? = null

    fun config(position: Int, moduleType: String?) {
        this.position = position
        this.moduleType = moduleType ?: ""
    }

    fun setDarkStyle(dark: Boolean) {
        darkStyle = dark
    }

    fun show(container: ViewGroup?, context: Context) {
        if (container == null) return
        this.context = context
        val activity = context as? Activity
        if (AppContext.isAdDisabled() || activity == null) {
            container.visibility = View.GONE
            return
        }
        ad?.destroy()
        val newAd = GMBannerAd(activity, AdConfig.feedId())
        ad = newAd
        newAd.setAdBannerListener(object : GMBannerAdListener {
            override fun onAdShow() {
                AdClickStatus.status = AdClickStatus.FEED_SHOWN
                report("1")
            }

            override fun onAdClicked() {
                report("2")
            }

            override fun onAdClosed() {
                container.removeAllViews()
            }
        })
        val slot = GMAdSlotBanner.Builder().setImageAdSize(640, 150).build()
        newAd.loadAd(slot, object : GMBannerAdLoadCallback {
            override fun onAdLoaded() {
                val view = newAd.bannerView ?: return
                if (darkStyle) view.setBackgroundColor(Color.DKGRAY)
                container.removeAllViews()
                container.addView(view)
                container.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(adError: AdError) {
                Log.e("FeedAdPresenter", "load fail position=$position ${adError.code} ${adError.message}")
                container.visibility = View.GONE
            }
        })
    }

    private fun report(action: String) {
        if (reporter == null) reporter = AdReportModel()
        reporter?.reportAdEvent(AdConfig.feedId(), "穿山甲", "信息流", action, "0", moduleType, "")
    }
}
