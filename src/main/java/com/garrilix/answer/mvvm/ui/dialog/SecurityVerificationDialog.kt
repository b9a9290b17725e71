/*
 * Shows a phone-binding dialog. It checks the number in the view model's rewardText, requests an
 * SMS code, and submits the number and code through requestBindMobile. onCreate first subscribes
 * to sendCodeState, then binds the layout and gives it a ProxyClick and the view model. Asking for
 * a code hides the button behind a waiting label. A non-null sendCodeState then runs a 60-second
 * countdown in that label, while null brings the button back. The timer is cancelled before each
 * restart and when the dialog is destroyed.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSecurityVerificationBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtil
import com.garrilix.common.utils.KeyboardUtils
import com.garrilix.common.utils.PhoneValidator
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible

@SuppressLint("ViewConstructor")
class SecurityVerificationDialog(
    mActivity: Activity, mVm: AnswerHomeViewModel
) : BaseCenterPopupView(mActivity) {

    private val activity = mActivity
    private val viewModel = mVm

    /**
     * Null until onCreate binds popupImplView, so every access uses safe calls.
     */
    private var binding: DialogSecurityVerificationBinding? = null
    private var countDownTimer: CountDownTimer? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_security_verification

    override fun onCreate() {
        super.onCreate()
        // The observer is registered before the binding exists, so any update it makes while
        // binding is still null is skipped by the safe calls.
        observeData()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            click = ProxyClick()
            vm = viewModel
        }
    }

    /**
     * 获取验证码的结果回调
     */
    private fun observeData() {
        // A non-null value counts as a sent code. Null restores the button and hides the label
        // that onGetCodeClick made visible.
        viewModel.sendCodeState.observe(this) {
            if (it != null) {
                ToastHelper.showToast("获取成功")
                startCountDown()
            } else {
                binding?.stvGetCode?.visible()
                binding?.tvCountDownNum?.gone()
            }
        }
    }

    /**
     * 短信定时获取器
     */
    private fun startCountDown() {
        // Cancelling any running timer first keeps two timers from writing to the same label.
        stopCountDown()
        // 60,000 ms in total, with a tick every 1,000 ms.
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onFinish() {
                stopCountDown()
                binding?.tvCountDownNum?.gone()
                binding?.stvGetCode?.visible()
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so 59,400 ms left shows as 59S.
                binding?.tvCountDownNum?.text = "${millisUntilFinished / 1000}S"
            }
        }
        countDownTimer?.start()
    }

    /**
     * 停止倒计时
     */
    private fun stopCountDown() {
        countDownTimer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopCountDown()
    }

    inner class ProxyClick {

        fun onCloseClick() {
            dismiss()
        }

        /**
         * 获取验证码
         *
         */
        fun onGetCodeClick(view: View) {
            // Throttled by ClickUtil.allowDobberClick5; a rejected click does nothing.
            if (!ClickUtil.allowDobberClick5()) {
                return
            }
            // A null or empty value, or one PhoneValidator rejects, stops here. The ?: "" only
            // satisfies the non-null parameter.
            if (TextUtils.isEmpty(viewModel.rewardText.value) || !PhoneValidator.isValidPhone(
                    viewModel.rewardText.value ?: ""
                )
            ) {
                ToastHelper.showToast("手机号不正确")
                return
            }
            // The label shows a waiting text and replaces the button until sendCodeState reports
            // back.
            binding?.tvCountDownNum?.text = "获取中"
            binding?.tvCountDownNum?.visible()
            binding?.stvGetCode?.gone()
            // 获取验证码
            viewModel.requestSendVerifyCode(viewModel.rewardText.value ?: "")
        }

        /**
         * 确认按钮
         */
        fun onConfirmClick() {
            if (!ClickUtil.allowDobberClick5()) {
                return
            }
            if (TextUtils.isEmpty(viewModel.rewardText.value) || !PhoneValidator.isValidPhone(
                    viewModel.rewardText.value ?: ""
                )
            ) {
                ToastHelper.showToast("手机号不正确")
                return
            }
            // Only emptiness of the code in linkText is checked here, not its length or format.
            if (TextUtils.isEmpty(viewModel.linkText.value)) {
                ToastHelper.showToast("短信验证码不能为空")
                return
            }
            // 隐藏键盘
            KeyboardUtils.hideKeyboard(activity)
            // The dialog does not dismiss itself after this request.
            viewModel.requestBindMobile(
                viewModel.rewardText.value ?: "", viewModel.linkText.value ?: ""
            )
        }
    }
}
