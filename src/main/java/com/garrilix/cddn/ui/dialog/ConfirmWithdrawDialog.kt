/*
 * Shows a centered withdrawal confirmation popup from the dialog_confirm_withdraw layout, with an
 * ad slot, and reports the button choice as a Boolean. showDialog() calls ឮ() on the stored popup
 * when its Ὕ() is true. It then creates a new dialog through DialogUtils' builder, calls ᓒ() and
 * stores the dialog.
 */
package com.garrilix.cddn.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity

import androidx.databinding.DataBindingUtil

import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogConfirmWithdrawBinding
import com.lxj.xpopup.core.BasePopupView

/**
 * 提现的二次弹窗提示
 */
@SuppressLint("ViewConstructor")
class ConfirmWithdrawDialog(
    activity: Activity,
    private val confirmListener: (isConfirm: Boolean) -> Unit
) : BaseCenterPopup(activity) {


    private var binding: DialogConfirmWithdrawBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_confirm_withdraw

    companion object {
        /**
         * This is companion state, so one reference is shared by every caller; it is only ever
         * reassigned, never set back to null.
         */
        private var currentPopup: BasePopupView? = null

        @JvmStatic
        fun  showDialog(
            activity: Activity,
            confirmListener: (isConfirm: Boolean) -> Unit
        ): BasePopupView {
            // 已有弹窗在显示时先关闭
            if (currentPopup?.Ὕ() == true) {
                currentPopup?.ឮ()
            }
            val builder = DialogUtils.createPopupBuilder(activity)
            builder.ᝥ(DeviceUtil.getScreenHeight(activity))
            builder.Ặ(DeviceUtil.getScreenWidth(activity))
            val dialog = ConfirmWithdrawDialog(
                activity
            ) {isConfirm ->
                confirmListener(isConfirm)
            }
            builder.asCustom(dialog)
            dialog.ᓒ()
            currentPopup = dialog
            return currentPopup!!

        }
    }

    @SuppressLint("SetTextI18n")
    override fun ᱣ() {
        super.ᱣ()
        // popupImplView holds the content inflated from getImplLayoutId(); the handler set below
        // is stored in the binding's listener variable.
        binding = DataBindingUtil.bind(popupImplView)
        // 加载广告
        loadNativeAd(binding?.flAdContainer, "提现挽留弹窗底部")
        binding?.apply {
            listener = ConfirmWithdrawClickHandler()
        }
    }

    inner class ConfirmWithdrawClickHandler {
        fun cancel() {
            confirmListener.invoke(false)
            ឮ()
        }

        fun confirm() {
            confirmListener.invoke(true)
            ឮ()
        }
    }
}
