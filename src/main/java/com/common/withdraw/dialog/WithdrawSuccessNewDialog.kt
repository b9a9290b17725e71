/*
 * Shows a centered popup reporting a finished withdrawal, with the amount, a payment-channel icon,
 * a title and an HTML tip. The private fields for type, amount, tip, title and callback are read
 * only in onShow, so they must hold their values before the popup is shown. onCreate makes the
 * content taller than the screen, and onShow dims the window and fills the bound views. Each
 * button dismisses the popup, then reports 0 (positive) or 1 (negative) to the callback.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.text.Html
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBinding
import com.garrilix.common.app.AppContext
import com.garrilix.common.utils.DeviceUtil
import com.lxj.xpopup.core.CenterPopupView
import unnamed.OneArgFunction

@SuppressLint("ViewConstructor")
class WithdrawSuccessNewDialog protected constructor() : CenterPopupView(null) {


    /**
     * Picks the icon in onShow: 2 selects the zfb icon, and any other value selects the wx icon.
     */
    private var withdrawType: Int = 0
    /**
     * Shown with a leading plus through Kotlin's float-to-string conversion, so 12.5f shows as
     * "+12.5" and 3f as "+3.0".
     */
    private var amount = 0f
    private var tipContent: String? = null
    private var title: String? = null
    private var callback: OneArgFunction<Int,Unit>? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_success_new
    }

    override fun getMaxWidth(): Int {
        return DeviceUtil.getScreenWidth(AppContext.instance)
    }

    override fun onCreate() {
        super.onCreate()
        val layoutParams = popupContentView.layoutParams
        // The content is made 100 px taller than the screen, so a 1920 px screen gives a height of
        // 2020.
        layoutParams.height = DeviceUtil.getScreenHeight(AppContext.instance) + 100
        popupContentView.layoutParams = layoutParams
    }

    @SuppressLint("SetTextI18n")
    override fun onShow() {
        super.onShow()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window!!
            val attributes = window.attributes
            attributes.dimAmount = 0.7f
            window.attributes = attributes
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // The binding comes from the already inflated content view. If it is null, no text is set
        // and no button listeners are attached.
        val bindingWithdrawSuccessBinding = DataBindingUtil.bind<DialogWithdrawSuccessNewBinding>(contentView)
        if (bindingWithdrawSuccessBinding != null) {
            Log.e("chenmo", "moneyTv:" + bindingWithdrawSuccessBinding.moneyTv)
            bindingWithdrawSuccessBinding.moneyTv.text = "+$amount"
            val iconId: Int = if (withdrawType == 2) {
                R.mipmap.icon_success_zfb
            } else {
                R.mipmap.icon_success_wx
            }
            bindingWithdrawSuccessBinding.typeIconTv.setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0)
            val content = StringBuilder()
            // The fixed line and tipContent are joined with a <br> and parsed as HTML, so
            // tipContent may carry markup. A null tipContent is appended as the text "null".
            content.append("收到一个新的提现任务").append("<br>")
                .append(tipContent)
            val text = Html.fromHtml(content.toString())

            bindingWithdrawSuccessBinding.tipTv.text = text
            bindingWithdrawSuccessBinding.titleTv.text = title

            bindingWithdrawSuccessBinding.positiveBtn.setOnClickListener { onPositiveClick(it) }
            bindingWithdrawSuccessBinding.negativeBtn.setOnClickListener { onNegativeClick(it) }
        }
    }

    private fun onPositiveClick(view: View) {
        // The popup is dismissed before the callback runs, so the callback acts after the popup
        // has started closing.
        dismiss()
        callback?.invoke(0)
    }
    private fun onNegativeClick(view: View) {
        dismiss()
        callback?.invoke(1)
    }
}
