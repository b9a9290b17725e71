package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner
import com.garrilix.common.app.AppContext
import com.garrilix.common.utils.SingletonHolder
import unnamed.AdConfig
import unnamed.AdListener
import unnamed.AdReportModel

/**
 * The native feed ad at the bottom of dialogs and pages. setParams() sets whether it sits in a
 * dialog, its report label and the device id; setFeedData() the self-rendered title, description
 * and button. show() loads the ad into the container; when ads are off or the load fails, the
 * container is hidden. The listener hears load result, show and close.
 */
class BottomAdPresenter private constructor(private var activity: Activity) {
    private var isDialog = true
    private var moduleType = ""
    private var did = ""
    private var smallStyle = true
    private var title: String? = null
    private var desc: String? = null
    private var showButton = true
    private var listener: AdListener? = null
    private var ad: GMBannerAd? = null
    private var reporter: AdReportModel? = null

    fun setParams(isDialog: Boolean, moduleType: String?, did: String?) {
        this.isDialog = isDialog
        this.moduleType = moduleType ?: ""
        this.did = did ?: ""
    }

    fun setAdListener(listener: AdListener?) {
        this.listener = listener
    }

    fun setFeedData(smallStyle: Boolean, title: String?, desc: String?, showButton: Boolean) {
        this.smallStyle = smallStyle
        this.title = title
        this.desc = desc
        this.showButton = showButton
    }

    fun show(activity: Activity, container: FrameLayout?) {
        if (container == null) return
        this.activity = activity
        if (AppContext.isAdDisabled()) {
            container.visibility = View.GONE
            listener?.onAdLoad(false)
            return
        }
        ad?.destroy()
        val newAd = GMBannerAd(activity, AdConfig.feedId())
        ad = newAd
        newAd.setAdBannerListener(object : GMBannerAdListener {
            override fun onAdShow() {
                report("1")
                listener?.onAdShow()
            }

            override fun onAdClicked() {
                report("2")
            }

            override fun onAdClosed() {
                container.removeAllViews()
                listener?.onAdClose()
            }
        })
        val height = if (smallStyle) 150 else 300
        val slot = GMAdSlotBanner.Builder().setImageAdSize(640, height).build()
        newAd.loadAd(slot, object : GMBannerAdLoadCallback {
            override fun onAdLoaded() {
                val adView = newAd.bannerView ?: return
                container.removeAllViews()
                container.addView(render(activity, adView))
                container.visibility = View.VISIBLE
                listener?.onAdLoad(true)
            }

            override fun onAdFailedToLoad(adError: AdError) {
                Log.e("BottomAdPresenter", "load fail $moduleType ${adError.code} ${adError.message}")
                container.visibility = View.GONE
                listener?.onAdLoad(false)
            }
        })
    }

    /** The ad view, with the self-rendered title, description and button when feed data was set. */
    private fun render(activity: Activity, adView: View): View {
        if (title.isNullOrEmpty() && desc.isNullOrEmpty()) return adView
        val layout = LinearLayout(activity)
        layout.orientation = if (smallStyle) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
        layout.addView(adView)
        val text = TextView(activity)
        text.text = listOfNotNull(title, desc).filter { it.isNotEmpty() }.joinToString("\n")
        layout.addView(text)
        if (showButton) {
            val button = TextView(activity)
            button.text = "查看详情"
            button.setOnClickListener { adView.performClick() }
            layout.addView(button)
        }
        return layout
    }

    private fun report(action: String) {
        if (reporter == null) reporter = AdReportModel()
        reporter?.reportAdEvent(AdConfig.feedId(), "穿山甲", if (isDialog) "弹窗信息流" else "信息流", action, "0", moduleType, "")
    }

    companion object : SingletonHolder<BottomAdPresenter, Activity>(::BottomAdPresenter) {
        /** A presenter of its own, not the shared one. */
        @JvmStatic
        fun create(activity: Activity): BottomAdPresenter = BottomAdPresenter(activity)
    }
}
