/*
 * A self-contained ad view that inflates its own icon layout, fetches ad data through TaAdModel,
 * then shows, opens and reports the ad. loadAd stores the type and calls loadAdData, which stops
 * when the config switch is 0 or the click throttle refuses. Otherwise it creates the model with a
 * callback on first use and requests the ad. A successful fetch stores the bean and runs
 * setAdInfo. That hides the whole view if a required package is missing; otherwise it posts a
 * display event, loads the icon with Glide and reports exposure. Clicking the icon opens the ad,
 * reports the click and then calls an optional extra listener.
 */
package com.garrilix.common.widget

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.garrilix.common.R
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.TAAdBean
import com.garrilix.common.event.AdTaskEvent
import com.garrilix.walk.utils.AppUtils
import com.garrilix.common.utils.ClickUtil
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.webview.WebViewActivity
import org.greenrobot.eventbus.EventBus
import unnamed.AdCacheManager
import unnamed.AdCallback
import unnamed.AppConfigLoader
import unnamed.Logger
import unnamed.MainThreadHelper
import unnamed.NamedRunnable
import unnamed.TaAdModel
import unnamed.UidManager

open class TuiAAdView : FrameLayout, View.OnClickListener {
    private lateinit var mLay: LinearLayout
    private lateinit var mContext: Context
    private lateinit var mIconIv: ImageView
    private var mAdId: String? = null
    private var mTAAdBean: TAAdBean? = null
    private var mListener: View.OnClickListener? = null

    /**
     * Created on the first loadAdData call that passes both gates and reused after that. Until
     * then onClick returns before reporting the click or calling the extra listener.
     */
    private var mTAAdModel: TaAdModel? = null

    /**
     * Task type carried by every AdTaskEvent. Only loadAd sets it; setAdInfo and
     * handleActionReport rewrite 8 to 12.
     */
    private var type = 0

    /**
     * Both shorter constructors chain to the three-argument one, so initView runs exactly once per
     * instance.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun handleActionReport() {
        // type 为 8 时改为 12 后上报
        if (type == 8) {
            type = 12
        }
        EventBus.getDefault().post(AdTaskEvent(type, 1))
    }

    private fun initView(context: Context) {
        mContext = context
        // Because it is inflated with a null parent, the XML root's own layout size is not
        // applied; addView gives it FrameLayout's default parameters instead.
        val view = View.inflate(context, R.layout.tui_a_ad_view, null)
        mIconIv = view.findViewById(R.id.tui_a_iv)
        mLay = view.findViewById(R.id.tui_a_ad_lay)
        // The listener is set here, before any ad exists, so an early click reaches onClick but
        // opens nothing while no bean is stored.
        mIconIv.setOnClickListener(this)
        addView(view)
    }

    private fun openAd() {
        // Returns without posting a click event when no bean has been fetched or its activityUrl
        // is null or empty. The !! below relies on this check.
        if (mContext == null || mTAAdBean == null || TextUtils.isEmpty(mTAAdBean?.data?.activityUrl)) {
            return
        }
        val data = mTAAdBean?.data ?: return
        handleActionReport()
        // Same alipays: handling as elsewhere: an external app is opened through ACTION_VIEW, and
        // if startActivity throws, a dialog offers to open a download page.
        if (data.activityUrl!!.startsWith("alipays:")) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.activityUrl))
                mContext.startActivity(intent)
            } catch (e: Exception) {
                AlertDialog.Builder(mContext)
                    .setMessage("未检测到支付宝客户端，请安装后重试。")
                    .setPositiveButton("立即安装", object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            val uri = Uri.parse("https://d.alipay.com")
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            mContext.startActivity(intent)
                        }
                    }).setNegativeButton("取消", null).show()
            }
        } else {
            // Plain concatenation, so a null activityUrl piece would read "null". Here the earlier
            // check rules that out, but a null extTitle is still passed as a null Title extra.
            var addParamsUrl =
                data.activityUrl + "&device_id=" + DeviceUtil.getDeviceImei() + "&userId=" + UidManager.getInstance().showUid
            val intent = Intent(mContext, WebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("Url", addParamsUrl)
            bundle.putString("Title", data.extTitle)
            bundle.putBoolean("showHead", true)
            bundle.putString("Task", "H5")
            intent.putExtras(bundle)
            mContext.startActivity(intent)
        }
    }

    private fun setAdInfo(bean: TAAdBean?) {
        val data = bean?.data
        if (bean == null || mIconIv == null || data == null) {
            return
        }

        // When a named package is not installed, the whole view becomes GONE and gives up its
        // layout space. No display event or exposure report is sent in that case.
        if (!TextUtils.isEmpty(data.packageName)) {
            val isInstalled =
                AppUtils.isAppInstalled(
                    mContext,
                    data.packageName
                )
            Logger.debug("TuiAAdView", "setAdInfo isInstalled = $isInstalled")
            if (!isInstalled) {
                visibility = View.GONE
                return
            }
        }
        visibility = View.VISIBLE
        // Given loadAd(id, 8), type becomes 12 here, before the display event, so a later click
        // event also carries 12.
        if (type == 8) {
            type = 12
        }
        EventBus.getDefault().post(AdTaskEvent(type, 0))
        try {
            val path = data.imageUrl
            Logger.debug("TuiAAdView", "gif imageUrl = $path")
            // Loading is posted to the main thread. A path ending in .gif loads as an animated
            // GIF; a null, empty or other path goes through the default load.
            MainThreadHelper.post(object : NamedRunnable() {
                override fun run() {
                    if (!path.isNullOrEmpty() && path.endsWith(".gif")) {
                        Glide.with(AppContext.instance).asGif()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE).format(DecodeFormat.PREFER_ARGB_8888).load(path).into(mIconIv)
                    } else {
                        Glide.with(AppContext.instance).load(path).into(mIconIv)
                    }
                }
            })

            // setAdInfo is called only from the fetch callback, after loadAdData has assigned the
            // model, so each successful fetch with data reports an exposure.
            if (mTAAdModel != null) {
                val url = data.reportExposureUrl +"&device_id=" + DeviceUtil.getDeviceImei() +"&userId=" + UidManager.getInstance().showUid
                mTAAdModel?.reportAdShow(url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadAd(adId: String?, type: Int) {
        this.type = type
        // Calling loadAdData directly leaves type unchanged, so its events use whatever value
        // loadAd last stored, or 0.
        loadAdData(adId, type)
    }

    fun loadAdData(adId: String?, adType: Int) {
        // 控制开关为关，不拉取广告
        if (AppConfigLoader.currentConfig.taSdkSwitch == 0)
            return
        //点击间隔限制
        if (ClickUtil.allowDobberClick5().not())
            return
        // The id is stored only after both gates pass, so a refused call keeps the previous id.
        mAdId = adId

        // Only a success with non-null data acts. Failures and report results are ignored, so a
        // failed fetch leaves the earlier bean and icon in place.
        if (mTAAdModel == null) {
            mTAAdModel = TaAdModel(object : AdCallback {

                override fun onFetchSuccess(resData: TAAdBean?, adId: String?) {
                    if (resData == null)
                        return
                    mTAAdBean = resData
                    setAdInfo(mTAAdBean)
                }

                override fun onFetchFail(msg: String?, code: Int) {
                }

                override fun onReportShowSuccess() {

                }

                override fun onReportShowFail() {

                }

                override fun onReportClickSuccess() {

                }

                override fun onReportClickFail() {

                }
            })
        }
        mTAAdModel?.requestAd(mAdId, adType)
    }

    override fun onClick(v: View) {
        try {
            Log.e("devuser", "VoiceAspect-点击了...")
            AdCacheManager.preloadAds()
            // Matches by view id, so any clicked view with the tui_a_iv id that uses this listener
            // is handled.
            if (v.id == R.id.tui_a_iv) {
                openAd()
                // These early returns also skip the extra listener, which is called only after the
                // click report has been sent.
                if (mTAAdModel == null) {
                    return
                }
                if (mTAAdBean == null || TextUtils.isEmpty(mTAAdBean?.data?.reportClickUrl)) {
                    return
                }
                val data = mTAAdBean?.data ?: return

                val url = data.reportClickUrl + "&device_id=" + DeviceUtil.getDeviceImei() + "&userId=" + UidManager.getInstance().showUid
                mTAAdModel?.reportAdClick(url)
                mListener?.onClick(v)
            }
        } catch (e: Exception) {
        }
    }

    fun setAdClickListener(listener: View.OnClickListener?) {
        mListener = listener
    }

}
