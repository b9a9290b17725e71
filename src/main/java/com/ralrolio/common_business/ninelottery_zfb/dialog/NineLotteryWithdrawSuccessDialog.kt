/*
 * Centered popup that shows the given money string and closes through either its confirm button or
 * its close icon. The callback is invoked from onDismiss rather than from a button, so both
 * buttons lead to it.
 */
package com.ralrolio.common_business.ninelottery_zfb.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogNineWithdrawSuccessBinding
import com.garrilix.common.app.AppContext
import com.garrilix.common.utils.DeviceUtil
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AspectClick

@SuppressLint("ViewConstructor")
class NineLotteryWithdrawSuccessDialog(activity : Activity,private val money : String,private val callback : () -> (Unit)): CenterPopupView(activity) {


    override fun getMaxWidth(): Int {
        return DeviceUtil.getScreenWidth(AppContext.instance)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_nine_withdraw_success
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // If bind returns null, the money text is not set and neither button gets a listener.
        val binding = DataBindingUtil.bind<DialogNineWithdrawSuccessBinding>(contentView)
        binding?.let {
            it.tvMoney.setText(money)
            // Click handlers carry the annotation so the click aspect is woven around them
            it.btnConfirm.setOnClickListener @AspectClick {
                dismiss()
            }
            it.ivClose.setOnClickListener @AspectClick {
                dismiss()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Runs after the base dismissal handling, once per dismissal, whichever button caused it.
        callback()
    }
}
