/*
 * Shows a withdrawal-success popup filled from a WithdrawResult, with a bottom ad whose position
 * name depends on the result type. The bound layout calls WithdrawSuccessActions for close and
 * confirm clicks. For a big withdrawal, confirm opens WebViewActivity with waiter_url and calls
 * continueListener at once; every other click goes through showInterstitialAd. That method
 * dismisses the popup, checks a per-type frequency limit, and then either continues at once or
 * shows an interstitial that hands control back through continueListener.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogTaskWithdrawSuccessBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.BottomSmallADParam
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.utils.AdFrequencyLimiter
import com.garrilix.common.webview.WebViewActivity
import unnamed.InterFullAdListener
import unnamed.ClientHolder

@SuppressLint("ViewConstructor")
class TaskWithdrawSuccessDialog(
    mActivity: Activity,
    /** 提现信息 */
    private val result: WithdrawResult? = WithdrawResult(),
    /** 确认点击以及插全屏广告关闭、点击回调 */
    private val continueListener: (() -> Unit)? = null
) : BaseCenterPopup(mActivity) {

    private val activity = mActivity
    private var binding: DialogTaskWithdrawSuccessBinding? = null

    override fun getImplLayoutId() = R.layout.dialog_task_withdraw_success

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // binding stays null until onCreate binds popupImplView, so every later access uses safe
        // calls and skips the view updates if nothing is bound.
        binding = DataBindingUtil.bind(popupImplView)
        val adContainer = binding?.adContainer
        // A null result or any type other than "lmkhb" or "mrrwtx" gives an empty position name
        // for the bottom ad.
        val posName = when (result?.type) {
            "lmkhb" -> "零门槛到账弹窗底部"
            "mrrwtx" -> "每日任务任务到账弹窗底部"
            else -> ""
        }
        loadBottomAd(
            adContainer, BottomSmallADParam(
                true,
                posName,
                ""
            )
        )
        binding?.apply {
            setPresenter(WithdrawSuccessActions())
            // For a big withdrawal the close icon is hidden, so confirm is the only visible way
            // out, and its text comes from detx_btn_text instead of the fixed label.
            ivClose.visibility = if (result?.isIs_big == true) GONE else VISIBLE
            setPayType(result?.payType)
            tvTitle.text = result?.withdraw_tips1
            btnConfirm.text = if (result?.isIs_big == true) result?.detx_btn_text else "继续赚钱"
            tvMoney.text = "+${result?.money}"
            val tips = result?.withdraw_tips2
            // TextUtils.isEmpty treats null and "" alike, so either one falls back to the default
            // description.
            tvDescription.text = if (TextUtils.isEmpty(tips)) "详情可在提现明细中查看" else tips
        }
    }

    /**
     * 插全屏广告
     */
    private fun showInterstitialAd() {
        // The popup is dismissed first on every path, including when the activity is gone or the
        // ad is limited. continueListener is called from the ad's close or click callbacks, or
        // right away when the ad is limited.
        dismiss()
        if (activity.isDestroyed) {
            return
        }
        // 按提现类型判断是否展示插全屏
        var shouldIntercept = false
        if (result?.type == "lmkhb") {
            if (!AdFrequencyLimiter.shouldShowAd("lmktxgbtccp")) {
                shouldIntercept = true
            }
        } else if (result?.type == "mrrwtx") {
            if (!AdFrequencyLimiter.shouldShowAd("mrtxgbtccp")) {
                shouldIntercept = true
            }
        }
        // When the limiter refuses, the caller still gets continueListener, so the flow moves on
        // without an ad.
        if (shouldIntercept) {
            continueListener?.invoke()
            return
        }
        // onAdShow does nothing, while both onAdClose and onAdClick call continueListener.
        InterFullSinglePresenter.getInstance(activity)
            .showAd(1009, object : InterFullAdListener {
                override fun onAdShow() {

                }

                override fun onAdClose() {
                    continueListener?.invoke()
                }

                override fun onAdClick() {
                    continueListener?.invoke()
                }
            }, activity)
    }

    inner class WithdrawSuccessActions {

        fun onCloseClick() {
            showInterstitialAd()
        }

        // 大额提现跳转客服页，否则展示插全屏
        fun onConfirmClick() {
            // For a big withdrawal the popup is not dismissed here. ClientHolder.initClient runs
            // before WebViewActivity starts with the Url, Task and Title extras, and
            // continueListener fires right after the launch.
            if (result?.isIs_big == true) {
                ClientHolder.initClient()
                val intent = Intent(
                    activity,
                    WebViewActivity::class.java
                )
                val bundle = Bundle()
                bundle.putString("Url", result?.waiter_url)
                bundle.putString("Task", "Login")
                bundle.putString("Title", "客服反馈")
                intent.putExtras(bundle)
                activity.startActivity(intent)
                continueListener?.invoke()
            } else {
                showInterstitialAd()
            }
        }
    }
}
