/*
 * Shows a centered popup from the dialog_bind_pay_type layout that carries a pay type and hint
 * text and reports the user's choice as a Boolean. show() calls ឮ() on the stored popup when its
 * Ὕ() is true, builds a new dialog through the shared popup builder, calls ᓒ() and stores it. When
 * ᱣ() runs, the layout is bound, the ad container is passed to loadNativeAd, and the pay type,
 * hint and click handler are pushed into the binding.
 */
package com.garrilix.cddn.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity

import androidx.databinding.DataBindingUtil

import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.utils.DeviceUtil
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogBindPayTypeBinding
import com.lxj.xpopup.core.BasePopupView

/**
 * 未绑定支付方式提示弹窗
 */
@SuppressLint("ViewConstructor")
class BindPayTypeDialog(
    activity: Activity,
    private val payType: Int?,
    private val hintText: String?,
    private val bindListener: (isConfirm: Boolean) -> Unit
) : BaseCenterPopup(activity) {


    private var binding: DialogBindPayTypeBinding? = null

    override fun getImplLayoutId(): Int = R.layout.dialog_bind_pay_type

    companion object {

        /**
         * Lives in the companion, so one reference is shared by every show() call; it holds the
         * last dialog until the next show() replaces it.
         */
        private var currentPopup: BasePopupView? = null

        @JvmStatic
        fun show(
            activity: Activity,
            payType: Int? = 2,
            hintText: String? = activity.getString(R.string.no_bind),
            bindListener: (isConfirm: Boolean) -> Unit
        ): BasePopupView {

            // 已有弹窗在显示时先关闭
            if (currentPopup?.Ὕ() == true) {
                currentPopup?.ឮ()
            }

            val builder = DialogUtils.createPopupBuilder(activity)
            builder.ᝥ(DeviceUtil.getScreenHeight(activity))
            builder.Ặ(DeviceUtil.getScreenWidth(activity))
            val dialog = BindPayTypeDialog(
                activity,
                payType,
                hintText
            ) { isConfirm ->
                bindListener(isConfirm)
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
        // Every later use of binding goes through ?., so if bind yields null the ad, handler and
        // data steps are all skipped.
        binding = DataBindingUtil.bind(popupImplView)
        // 加载广告
        loadNativeAd(binding?.flAdContainer, "未绑定支付宝提示弹窗底部")
        binding?.apply {
            listener = BindPayTypeClickHandler()
            bindData() // 绑定数据
        }
    }

    private fun bindData() {
        binding?.apply {
            this.payType = this@BindPayTypeDialog.payType
            this@apply.tvHint.text = hintText
        }
    }

    inner class BindPayTypeClickHandler {
        fun confirm() {
            ឮ() // 关闭弹窗
            bindListener.invoke(true) // 回调点击确认
        }

        /**
         * This only forwards false; unlike confirm, it does not call ឮ().
         */
        fun cancel() {
            bindListener.invoke(false) // 回调点击取消
        }
    }
}
