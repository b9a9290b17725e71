/*
 * Shows a centered popup after a withdrawal, with an amount, a tip and a button label chosen from
 * type and scene. The layout is bound through data binding, with a Controller as its viewModel.
 * The Controller's close and confirm methods report to closeListener whether to move on to Alipay.
 * onCreate binds the view, turns "0" into "0.00", requests a bottom ad unless the user is VIP,
 * sets the texts, and then calls the private onResume to format the amount.
 */
package com.ralrolio.common_business.ninelottery.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogNewTwoWithdrawSuccessCommonBinding
import com.garrilix.ad.msdk.presenter.BottomAdPresenter
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.BottomSmallADParam
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AlipayChecker
import unnamed.SingleClick

@SuppressLint("ViewConstructor")
class NewTwoWithdrawSuccessDialog(
    private val activity: Activity,
    private var amount: String?,
    private var type: Int?,
    private val scene: Int,
    private val style: Int,
    private val closeListener: (isTransferToAlipay: Boolean) -> Unit
) : CenterPopupView(activity) {
    /**
     * Null until onCreate binds popupImplView, so every use goes through a safe call.
     */
    private var binding: DialogNewTwoWithdrawSuccessCommonBinding? = null

    companion object {
        fun show(
            activity: Activity,
            amount: String?,
            type: Int?,
            scene: Int,
            style: Int,
            closeListener: (isTransferToAlipay: Boolean) -> Unit
        ) {
            val builder = DialogUtils.createPopupBuilder(activity).apply {
                ᝥ(DeviceUtil.getScreenHeight(activity))
                Ặ(DeviceUtil.getScreenWidth(activity))
            }
            // The dialog holds this wrapper lambda, which forwards the boolean unchanged to the
            // caller's listener.
            val popupView: BasePopupView =
                NewTwoWithdrawSuccessDialog(activity, amount, type, scene, style) {
                    closeListener.invoke(it)
                }
            builder.asCustom(popupView)
            popupView.ᓒ()
            retain(popupView)
        }

        // 空实现
        @JvmStatic
        fun retain(popupView: BasePopupView) {
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_new_two_withdraw_success_common

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)

        // Only an exact "0" is rewritten, so "0.0" or null pass through unchanged.
        if (TextUtils.equals(amount, "0")) {
            amount = "0.00"
        }

        // The params are passed to BottomAdPresenter.setParams as isDialog true, the module type
        // string and an empty did.
        showBottomAd(
            binding?.adContainer, BottomSmallADParam(
                true, "提现成功弹窗底部", ""
            )
        )
        binding?.apply {
            viewModel = Controller()
            // withdrawType receives the style value for the layout's binding expressions.
            withdrawType = style
            // A type that is null or any value other than 1 gets the system tip, which matches the
            // branch onResume uses for the certificate image.
            tvWithdrawTip.text = if (type == null || type != 1) {
                activity.getString(R.string.system_withdraw_tip)
            } else {
                "请注意支付宝到账信息，\n预计1小时内到账！"
            }
            // Only scene 4 uses the continue_earn resource; every other scene gets the literal
            // label.
            btnConfirm.text = if (scene == 4) {
                activity.getString(R.string.continue_earn)
            } else {
                "提醒我明日继续领"
            }
        }
        // This is the class's own private method, called directly here rather than by any
        // lifecycle.
        onResume()
    }

    /**
     * Its methods are called from the bound layout, and each calls ឮ before notifying the
     * listener.
     */
    inner class Controller {
        @SingleClick
        fun close() {
            ឮ()
            closeListener.invoke(false)
        }

        @SingleClick
        fun confirm() {
            ឮ()
            // Only scene 0 with Alipay not installed yields true; for example, scene 0 with Alipay
            // installed or scene 3 yields false.
            if (scene != 0 || AlipayChecker.isInstalled(activity)) {
                closeListener.invoke(false)
            } else {
                closeListener.invoke(true)
            }
        }
    }

    private fun onResume() {
        binding?.apply {
            // For example, amount "1.5" with a null type shows "1.5元" with the last character at
            // 27dip in red, while type 1 shows "+1.5" and hides the certificate.
            if (type == null || type != 1) {
                ivCertificate.visible()
                // Because 元 is appended last, the span range from length−1 to length covers
                // exactly that one character.
                val strResult = "${amount}元"
                val builder = SpannableString(strResult)
                //最后的“元”字单独设置字号（dip）和颜色
                builder.setSpan(
                    AbsoluteSizeSpan(27, true),
                    builder.length - 1,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    ForegroundColorSpan(activity.getColor(R.color.color_F73F33)),
                    builder.length - 1,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvMoney.text = builder
            } else {
                ivCertificate.gone()
                tvMoney.text = "+$amount"
            }
        }

    }

    /**
     * For VIP users the container is hidden; otherwise the instance from
     * BottomAdPresenter.getInstance receives the param's isDialog, module_type and did fields and
     * then shows the ad in the container.
     */
    fun showBottomAd(adContainView: FrameLayout?, param: BottomSmallADParam) {
        if (AppContext.isVip()) {
            adContainView?.gone()
            return
        }
        val adPresenter = BottomAdPresenter.getInstance(activity)
        adPresenter.setParams(param.isDialog, param.module_type, param.did)
        adPresenter.show(activity, adContainView)
    }
}
