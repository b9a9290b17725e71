/*
 * Shows a centered popup offering a small cash withdrawal to Alipay and drives it from tap to
 * result. onCreate binds the layout, fills the amount from the current app config and starts
 * observing the shared LoginViewModel's targetWithdrawResult. A withdraw request sent from a tap
 * or from onAlipayBindSuccess comes back through onWithdrawResult. When the config flag for
 * showing Alipay sign-in is set, the tap does not request the withdrawal; onAlipayBindSuccess
 * clears that flag and then requests it. A successful result marks the config as withdrawn, passes
 * the amount to withdrawResultListener and closes the popup, which callers open through the
 * companion show().
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.TargetWithdrawResultBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtil
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogTargetWithdrawBinding
import com.garrilix.walk.home.model.LoginViewModel
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AppConfigLoader
import unnamed.EventTracker
import unnamed.ZfbAuthCallback
import unnamed.ZfbAuthPresenter

/**
 * 提现得1元弹窗
 */
@SuppressLint("ViewConstructor")
class TargetWithdrawDialog(
    private val mActivity: Activity,
    private val withdrawResultListener: (String) -> Unit,
    private val closeListener: () -> Unit
) : CenterPopupView(mActivity), ZfbAuthCallback {
    /**
     * Null until onCreate binds popupImplView; every use goes through ?.let, so nothing touches
     * views before binding.
     */
    private var binding: DialogTargetWithdrawBinding? = null
    /**
     * Created in onCreate with this dialog as its ZfbAuthCallback, so onAuthFailed and
     * onAlipayBindSuccess below are the hooks it is given.
     */
    private var helper: ZfbAuthPresenter? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_target_withdraw
    }

    override fun onShow() {
        super.onShow()
        EventTracker.getInstance().track(AppContext.instance, "1yuanpopup-show")
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        helper = ZfbAuthPresenter(mActivity, this)
        binding?.let {
            it.clickHandler = ClickHandler()
            // Falls back to "0.00" when the config or rta_money is null; e.g. "1.00" becomes
            // "1.00元" (length 5), and the span below covers index 4 to 5, only the trailing 元, at
            // 27dp because the span's dip flag is true.
            val moneyText = SpannableString("${AppConfigLoader.currentConfig?.rta_money ?: "0.00"}元")
            // 末尾的“元”字单独设置字号
            moneyText.setSpan(
                AbsoluteSizeSpan(27, true),
                moneyText.length - 1,
                moneyText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.tvMoney.text = moneyText
            val anim = AnimationUtils.loadAnimation(mActivity, R.anim.btn_scale_anim)
            it.btnWithdraw.animation = anim
        }

        observeViewModel()
    }

    inner class ClickHandler {
        fun onClose() {
            EventTracker.getInstance().track(AppContext.instance, "1yuanpopup-close")
            // The close is tracked first, then the popup is dismissed, and only then is
            // closeListener notified.
            dismiss()
            closeListener.invoke()
        }

        fun onWithdraw() {
            // Ignores the tap when ClickUtil.allowClick returns false, before any event is tracked
            // or request sent.
            if (!ClickUtil.allowClick()) return
            EventTracker.getInstance().track(AppContext.instance, "1yuanpopup-withdraw")
            val config = AppConfigLoader.currentConfig
            // True means the withdrawal waits for the Alipay binding path; false or a null config
            // goes straight to requestWithdraw, whose result arrives through onWithdrawResult.
            if (config?.isIs_show_zfb_sign_in == true) {
                // 未授权支付宝
                helper?.release()
            } else {
                loginViewModel.requestWithdraw()
            }
        }
    }

    override fun onAuthFailed(message: String) {
        // Callbacks can arrive after the host activity is destroyed; in that case no toast is
        // shown and nothing else runs. onAlipayBindSuccess and onWithdrawResult keep the same
        // rule.
        if (mActivity.isDestroyed) return
        ToastHelper.show("未授权成功，提现失败")
    }

    override fun onAlipayBindSuccess() {
        if (mActivity.isDestroyed) return
        EventTracker.getInstance().track(AppContext.instance, "1yuanpopup-alipay-success")
        // Clearing the flag makes a later withdraw tap request directly instead of taking the
        // Alipay branch again.
        AppConfigLoader.currentConfig.isIs_show_zfb_sign_in = false
        ToastHelper.show("绑定支付宝成功")
        loginViewModel.requestWithdraw()
    }

    private fun onWithdrawResult(it: TargetWithdrawResultBean?) {
        if (mActivity.isDestroyed) return
        // Null counts as failure and the popup stays open so the user can tap again; for a
        // non-null bean a null money becomes "0.00" for both the listener and the toast.
        if (it != null) {
            EventTracker.getInstance().track(AppContext.instance, "1yuanpopup-withdraw-success")
            AppConfigLoader.currentConfig.rta_is_tx = true
            withdrawResultListener.invoke(it.money ?: "0.00")
            ToastHelper.show("支付宝成功打款${it.money ?: "0.00"}元", true)
            dismiss()
        } else {
            ToastHelper.show("支付宝打款失败，请重试")
        }
    }

    companion object {

        /**
         * Held in the companion object, so one lazily built LoginViewModel is shared by every
         * instance of this dialog and outlives any single popup.
         */
        private val loginViewModel by lazy { LoginViewModel() }

        fun show(
            mActivity: Activity,
            withdrawResultListener: (String) -> Unit,
            closeListener: () -> Unit
        ) {
            val popupBuilder = DialogUtils.createPopupBuilder(mActivity)
            popupBuilder.ᝥ(DeviceUtil.getScreenHeight(mActivity))
            popupBuilder.Ặ(DeviceUtil.getScreenWidth(mActivity))
            val dialog = TargetWithdrawDialog(
                mActivity,
                withdrawResultListener,
                closeListener
            )
            popupBuilder.asCustom(dialog).show()
            onPopupShown(dialog)
        }

        private fun onPopupShown(popupView: BasePopupView) {
        }
    }

    private fun TargetWithdrawDialog.observeViewModel() {
        // Registered with this popup as lifecycle owner, so delivery follows the popup's lifecycle
        // rather than the activity's.
        loginViewModel.targetWithdrawResult.observe(this) {
            onWithdrawResult(it)
        }
    }

}
