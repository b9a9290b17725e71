/*
 * Shows a centered popup saying a withdrawal cannot go ahead, with its title and body picked by
 * tipType. The activity, tipType and callback all come from the constructor. onCreate stretches
 * the content past the screen height, and onShow dims the window, binds the layout and sets the
 * texts. Both buttons dismiss the popup and then invoke the callback.
 */
package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawTipBinding
import com.garrilix.common.app.AppContext
import com.garrilix.common.utils.DeviceUtil
import com.lxj.xpopup.core.CenterPopupView
import unnamed.OneArgFunction

/**
 * tipType=0:余额不足
 * tipType=1:提现次数不足
 */
@SuppressLint("ViewConstructor")
class WithdrawTipDialog(activity: Activity, private val tipType:Int, private val callback: OneArgFunction<Int,Unit>):CenterPopupView(activity) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_tip
    }

    override fun getMaxWidth(): Int {
        return DeviceUtil.getScreenWidth(AppContext.instance)
    }

    override fun onCreate() {
        super.onCreate()
        val layoutParams = popupContentView.layoutParams
        // Uses the same sizing as the success popup: screen height plus 100 px, so 1920 becomes
        // 2020.
        layoutParams.height = DeviceUtil.getScreenHeight(AppContext.instance)+100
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
        val bindingWithdrawTipBinding = DataBindingUtil.bind<DialogWithdrawTipBinding>(contentView)
        if (bindingWithdrawTipBinding != null) {
            
            // Only tipType 0 gets the balance texts. Every other value, not just 1, gets the
            // withdrawal-count texts.
            bindingWithdrawTipBinding.titleTv.text= if(tipType == 0) "账户红包余额不足" else "可提现次数不足"
            bindingWithdrawTipBinding.contentTv.text =  if(tipType == 0) "赚更多红包再来提现吧~" else "今日“极速提现”提现次数已\n用完，明日再来提现吧~"

            bindingWithdrawTipBinding.confirmBtn.setOnClickListener { onConfirmClick(it) }
            bindingWithdrawTipBinding.closeBtn.setOnClickListener { onCloseClick(it) }
        }
    }

    private fun onConfirmClick(view: View) {
        dismiss()
        // Confirm and close both pass 0, so the callback cannot tell which button was pressed.
        callback.invoke(0)
    }

    private fun onCloseClick(view: View) {
        dismiss()
        callback.invoke(0)
    }
}
