/*
 * Shows a centered withdrawal popup and moves the user through up to three steps before the
 * payout: Alipay binding, a reward video, and the withdrawal request. The button click runs
 * realWithdraw(false), which picks a branch from the config flag isIs_show_zfb_sign_in and from
 * showRewardAd. The ad branch registers this popup on EventBus, and the matching ContinueEvent
 * re-enters realWithdraw(true) so the ad step is skipped. A successful binding clears the flag and
 * re-enters with false. The view model's targetWithdrawResult then hands the money string to
 * successListener and dismisses the popup.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.event.AdPositionConstants
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogHomeRtaWithdrawBinding
import com.garrilix.walk.home.model.HomeRtaWithdrawViewModel
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfigLoader
import unnamed.EventTracker
import unnamed.ZfbAuthPresenter
import unnamed.ZfbBindListener

@SuppressLint("ViewConstructor")
class HomeRtaWithdrawDialog(
    mActivity: Activity,
    showRewardAd: Boolean,
    private val successListener: (String) -> Unit,
    private val closeListener: () -> Unit
) : BaseCenterPopup(mActivity), ZfbBindListener {

    /**
     * Kept as a field because mActivity is a plain constructor parameter; it is used by the
     * destroyed checks, the presenter, the animation and the ad transition dialog.
     */
    private val hostActivity: Activity = mActivity
    private var binding: DialogHomeRtaWithdrawBinding? = null
    private var zfbSignHelper: ZfbAuthPresenter? = null
    private val vm: HomeRtaWithdrawViewModel by lazy { HomeRtaWithdrawViewModel() }
    private val controller: ClickHandler by lazy { ClickHandler() }
    /**
     * Copied into a mutable property; realWithdraw is the only place that reads it.
     */
    private var showRewardAd = showRewardAd

    /**
     * An instance is set as the binding's controller in onCreate, so the layout's click bindings
     * call these methods.
     */
    inner class ClickHandler {
        fun onWithdrawClick() {
            val withdrawType = AppConfigLoader.currentConfig?.isIs_show_zfb_sign_in
            // The flag is nullable, so a missing config is not false: it falls into the else
            // branch and logs the other event.
            if (withdrawType == false) {
                EventTracker.getInstance().track(AppContext.instance, "cashpopup-ljlq-click")
            } else {
                EventTracker.getInstance().track(AppContext.instance, "cashpopup-kxsx-click")
            }
            realWithdraw(with = false)
        }

        fun onCloseClick() {
            EventTracker.getInstance().track(AppContext.instance, "cashpopup-close-click")
            // Dismisses first and only then notifies the caller, so the caller sees the popup
            // already closing.
            dismiss()
            closeListener.invoke()
        }
    }

    // Binds Alipay first when required; otherwise shows the reward ad or requests the withdrawal
    private fun realWithdraw(with: Boolean) {
        val withdrawType = AppConfigLoader.currentConfig?.isIs_show_zfb_sign_in
        // Only an explicit true selects the Alipay branch; a null config goes on to the ad or
        // request branches.
        if (withdrawType == true) {
            AppContext.instance.setZfbSignRequired(true)
            zfbSignHelper?.release()
        } else if (showRewardAd && !with) {
            ADTransitionDialog.show(hostActivity) { showRewardVideo() }
        } else {
            vm.requestWithdraw()
        }
    }

    private fun showRewardVideo() {
        // Registration must happen before the video starts so that the ContinueEvent it causes
        // reaches onAnswerHomeSignInEvent; the check avoids registering twice on repeated clicks.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        val param = RewardVideoParam().apply {
            taskId = ""
            did = ""
            // This position is the same code that onAnswerHomeSignInEvent matches, which ties the
            // returning event to this dialog's ad.
            position = AdPositionConstants.HOME_SIGN_IN
            type = 5000
        }
        // Resolves to the base-class overload that takes a RewardVideoParam, not to this
        // no-argument method.
        showRewardVideo(param)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_home_rta_withdraw

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind<DialogHomeRtaWithdrawBinding>(popupImplView)
        // Passing this as the listener routes the binding results to onBindSuccess and
        // onBindFailed.
        zfbSignHelper = ZfbAuthPresenter(hostActivity, this)
        binding?.apply {
            controller = this@HomeRtaWithdrawDialog.controller

            val amin = AnimationUtils.loadAnimation(hostActivity, R.anim.btn_scale_anim)
            withdrawBtn.animation = amin

            val withdrawType = AppConfigLoader.currentConfig?.isIs_show_zfb_sign_in
            // Reads the same flag as realWithdraw, but only once at creation, so clearing it later
            // in onBindSuccess does not change the label.
            if (withdrawType == true) {
                btnText.text = "立即提现至支付宝"
            } else {
                btnText.text = "开心收下"
            }
        }

        observeWithdrawResult()
        EventTracker.getInstance().track(AppContext.instance,"cashpopup-show")
    }

    private fun observeWithdrawResult() {
        // Observes with the popup as lifecycle owner, so results that arrive after it is gone are
        // not delivered.
        vm.targetWithdrawResult.observe(this) {
            if (hostActivity.isDestroyed) return@observe
            EventTracker.getInstance().track(AppContext.instance, "cashpopup-withdraw-success")
            // A null result still completes the flow, with an empty money string.
            val money = it?.money ?: ""
            successListener.invoke(money)
            dismiss()
        }
    }

    override fun onBindSuccess() {
        if (hostActivity.isDestroyed) return
        EventTracker.getInstance().track(AppContext.instance, "cashpopup-alipay-success")
        ToastHelper.showToast("绑定支付宝成功")
        // Clearing the flag in memory stops the re-entry from picking the Alipay branch again, so
        // it goes on to the ad or the request.
        AppConfigLoader.currentConfig?.isIs_show_zfb_sign_in = false
        realWithdraw(with = false)
    }

    override fun onBindFailed(error: String?) {
        if (hostActivity.isDestroyed) return
        ToastHelper.showToast("支付宝绑定不成功，打款失败")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnswerHomeSignInEvent(event: ContinueEvent?) {
        // A null event or an event for another ad position is ignored.
        if (event != null && event.code == AdPositionConstants.HOME_SIGN_IN) {
            realWithdraw(with = true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the conditional registration in showRewardVideo; the check is needed because
        // the popup may close without ever showing an ad.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        fun show(
            mActivity: Activity,
            showRewardAd: Boolean,
            successListener: (String) -> Unit,
            closeListener: () -> Unit
        ): BasePopupView {
            val popupBuilder = DialogUtils.createPopupBuilder(mActivity)
            popupBuilder.ᝥ(DeviceUtil.getScreenHeight(mActivity))
            popupBuilder.Ặ(DeviceUtil.getScreenWidth(mActivity))

            // The function references wrap the caller's lambdas; the popup keeps those wrappers,
            // not the originals.
            val dialog = HomeRtaWithdrawDialog(
                mActivity,
                showRewardAd,
                successListener::invoke,
                closeListener::invoke
            )
            // The popup is attached to the builder before show is called.
            popupBuilder.asCustom(dialog)
            dialog.show()
            return dialog
        }
    }
}
