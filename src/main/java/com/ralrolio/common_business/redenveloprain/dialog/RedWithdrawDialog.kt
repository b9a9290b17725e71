/*
 * Shows a centered popup whose top label icon depends on channelType and reports the user's choice
 * through callback: 0 when the close icon is tapped, 1 when the confirm text is tapped, then
 * dismisses itself in both cases.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedWithdrawBinding
import com.lxj.xpopup.core.CenterPopupView
import unnamed.clickWithDelay

@SuppressLint("ViewConstructor")
class RedWithdrawDialog(
    activity: Activity,
    private val channelType: Int,
    private val callback: ((type: Int) -> Unit),
) : CenterPopupView(activity, ) {

    var binding: DialogRedWithdrawBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_withdraw
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // The binding is built from the inflated popup view only here, so it stays null before
        // onCreate; if binding yields null, no icon or listeners are set.
        binding = DataBindingUtil.bind(this.popupImplView)
        if (binding != null) {
            val binding = binding!!
            // channelType 2 picks the small red_zfb icon at the start side; any other value, such
            // as 1, falls back to icon_wx.
            binding.topTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (channelType == 2) R.mipmap.red_zfb_small else R.mipmap.icon_wx,
                0,
                0,
                0
            )
            binding.closeIv.setOnClickListener {
                callback.invoke(0)
                dismiss()
            }
            // The callback runs before dismiss, so the caller sees 1 while the popup is still
            // showing.
            binding.ensureTv.clickWithDelay(500L) {
                callback.invoke(1)
                dismiss()
            }
        }
    }

}
