/*
 * Binds a header task ad to an ImageView the caller already owns, then handles showing it, opening
 * it on click and reporting both. attachAd replaces any earlier binding, registers this object as
 * the view's click listener and runs setAdInfo. setAdInfo checks whether a required package is
 * installed, posts a display event on EventBus, loads the icon with Glide and reports exposure. A
 * click on the bound view opens the ad URL, calls an optional extra listener and reports the
 * click. detachAd clears the binding and resets type to 0.
 */
package com.garrilix.common.widget

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.event.AdTaskEvent
import com.garrilix.walk.utils.AppUtils
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.webview.WebViewActivity
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import unnamed.AdCacheManager
import unnamed.Logger
import unnamed.MainThreadHelper
import unnamed.NamedRunnable
import unnamed.TaAdModel
import unnamed.UidManager

class TuiAAdTaskWrapper(val mContext: Context) : View.OnClickListener {
    /**
     * Task type carried by every AdTaskEvent. It is set by attachAd, reset to 0 by detachAd, and
     * rewritten from 8 to 12 before any event is posted.
     */
    private var type = 0

    private var mIconIv: ImageView? = null
    private var mTAAdBean: MainHeaderTaskBean? = null
    private var mListener: View.OnClickListener? = null
    /**
     * Created eagerly with a null callback and never reassigned in this class, so the null checks
     * before reporting in setAdInfo and onClick always pass.
     */
    private var mTAAdModel: TaAdModel? = TaAdModel(null)

    private fun handleActionReport() {
        // type 为 8 时改为 12 后上报
        if (type == 8) {
            type = 12
        }
        // The click path posts this event with 1; setAdInfo posts the same event with 0 when the
        // icon is shown.
        EventBus.getDefault().post(AdTaskEvent(type, 1))
    }

    private fun openAd() {
        // Returns without posting an event when no bean is bound or its url is null or empty.
        if (mTAAdBean == null || TextUtils.isEmpty(mTAAdBean?.url)) {
            return
        }
        val url = mTAAdBean?.url ?: return
        handleActionReport()
        // URLs in the alipays: scheme go to an external app through ACTION_VIEW. If startActivity
        // throws, for example because no activity handles the URI, a dialog offers a button that
        // opens a download page instead.
        if (url.startsWith("alipays:")) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                mContext.startActivity(intent)
            } catch (e: Exception) {
                AlertDialog.Builder(mContext)
                    .setMessage("未检测到支付宝客户端，请安装后重试。")
                    .setPositiveButton("立即安装") { dialog: DialogInterface?, which: Int ->
                        val uri = Uri.parse("https://d.alipay.com")
                        val it = Intent(Intent.ACTION_VIEW, uri)
                        mContext.startActivity(it)
                    }
                    .setNegativeButton("取消", null).show()
            }
        } else {
            var addParamsUrl = "$url&device_id=${DeviceUtil.getDeviceImei()}&userId=${UidManager.getInstance().showUid}"
            val intent = Intent(mContext, WebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("Url", addParamsUrl)
            bundle.putString("Title", mTAAdBean?.title)
            bundle.putBoolean("showHead", true)
            bundle.putString("Task", "H5")
            intent.putExtras(bundle)
            mContext.startActivity(intent)
        }
    }

    /**
     * A change of view, bean or type first detaches, which clears the old view's click listener. A
     * repeat call with the same three arguments skips that step but still re-runs setAdInfo, so
     * the display event and the exposure report are sent again.
     */
    fun attachAd(imageView: ImageView, taskBean: MainHeaderTaskBean, type: Int) {
        if (mIconIv != imageView || taskBean != mTAAdBean || type != this.type) {
            detachAd()
        }
        this.type = type
        mIconIv = imageView
        mTAAdBean = taskBean
        imageView.setOnClickListener(this)
        setAdInfo()
    }

    /**
     *解除绑定
     */
    fun detachAd() {
        // Only the listener is removed; the image already loaded into the old view and that view's
        // visibility are left as they are.
        mIconIv?.setOnClickListener(null)
        mIconIv = null
        mTAAdBean = null
        type = 0
    }

    private fun setAdInfo() {
        // Returns silently until attachAd has bound both a view and a bean.
        val iv = mIconIv ?: return
        val mTAAdBean = mTAAdBean ?: return
        // An empty packageName skips the install check, so the icon is shown. A non-empty one that
        // is not installed makes the icon invisible (it keeps its layout space), and then no event
        // or exposure report is sent.
        if (!TextUtils.isEmpty(mTAAdBean.packageName)) {
            val isInstalled =
                AppUtils.isAppInstalled(
                    mContext,
                    mTAAdBean.packageName
                )
            Logger.debug("TuiAAdView", "setAdInfo isInstalled = $isInstalled")
            if (!isInstalled) {
                iv.invisible()
                return
            }
        }
        iv.visible()
        // Because type is rewritten here as well, a bound 8 has already become 12 before any
        // click, so the click event also carries 12.
        if (type == 8) {
            type = 12
        }
        EventBus.getDefault().post(AdTaskEvent(type, 0))
        try {
            val imageUrl = mTAAdBean.icon_url ?: ""
            Logger.debug("TuiAAdView", "gif imageUrl = $imageUrl")
            // Glide loading is posted to the main thread. A null icon_url becomes "" and goes
            // through the default load; a URL ending in .gif loads as an animated GIF with
            // resource disk caching and ARGB_8888 decoding.
            MainThreadHelper.post(object : NamedRunnable() {
                override fun run() {
                    if (imageUrl.endsWith(".gif")) {
                        Glide.with(AppContext.instance).asGif()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).format(DecodeFormat.PREFER_ARGB_8888).load(imageUrl).into(iv)
                    } else {
                        Glide.with(AppContext.instance).load(imageUrl).into(iv)
                    }
                }
            })
            if (mTAAdModel != null) {
                // A null reportExposureUrl is interpolated as the text "null" ahead of the added
                // parameters.
                val url = "${mTAAdBean.reportExposureUrl}&device_id=${DeviceUtil.getDeviceImei()}&userId=${UidManager.getInstance().showUid}"
                mTAAdModel?.reportAdShow(url)
            }
        } catch (ignored: Throwable) {
        }
    }

    override fun onClick(v: View) {
        try {
            Log.e("devuser", "VoiceAspect-点击了...")
            // Preloading runs on every click, even one from a view other than the bound icon.
            AdCacheManager.preloadAds()
            // The comparison is by reference, so a view that was never attached, or has since been
            // detached, gets no ad action.
            if (mIconIv == v) {
                openAd()
                // The extra listener runs after openAd and before the click report, even when
                // openAd returned early because the url was empty.
                mListener?.onClick(v)
                if (mTAAdModel == null) {
                    return
                }
                // The click is reported only when reportClickUrl is non-empty. The surrounding
                // catch swallows any exception thrown along the way.
                if (mTAAdBean != null && !TextUtils.isEmpty(mTAAdBean?.reportClickUrl)) {
                    val url =
                        "${mTAAdBean?.reportClickUrl}&device_id=${DeviceUtil.getDeviceImei()}&userId=${UidManager.getInstance().showUid}"
                    mTAAdModel?.reportAdClick(url)
                }
            }
        } catch (e: Exception) {
        }
    }

    fun setAdClickListener(mListener: View.OnClickListener?) {
        this.mListener = mListener
    }

}
