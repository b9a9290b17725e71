/*
 * Full-screen popup that dims the window behind it to 70% when created, then binds its layout and
 * wires two taps. Tapping the message dismisses it and then runs the supplied callback, while the
 * close button only dismisses.
 */
package com.ralrolio.common_business.ninelottery_zfb.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogNineLotteryCloseBinding
import com.garrilix.common.app.AppContext
import com.garrilix.common.utils.DeviceUtil
import com.lxj.xpopup.impl.FullScreenPopupView
import unnamed.AspectClick

@SuppressLint("ViewConstructor")
class NineLotteryCloseDialog(activity : Activity,private val callback : () -> (Unit)): FullScreenPopupView(activity) {
    override fun onDismiss() {
        super.onDismiss()
    }

    /**
     * Caps the popup width at the full screen width.
     */
    override fun getMaxWidth(): Int {
        return DeviceUtil.getScreenWidth(AppContext.instance)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_nine_lottery_close
    }
    /**
     * Stays null until onCreate binds contentView, and if binding yields null no click listeners
     * are attached.
     */
    var binding: DialogNineLotteryCloseBinding? = null
    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        dialog?.also {
            it.window?.attributes!!.dimAmount = 0.7f
            // Writing the attributes back applies the changed dimAmount to the window, which
            // mutating the returned object alone does not.
            it.window?.attributes = it.window?.attributes
            it.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        binding = DataBindingUtil.bind(contentView)
        binding?.let {
            // Click handlers carry the annotation so the click aspect is woven around them
            it.tvMessage.setOnClickListener @AspectClick {
                dismiss()
                // The callback is invoked right after dismiss() is requested, so it runs while the
                // popup is already closing.
                callback()
            }
            it.btnClose.setOnClickListener @AspectClick {
                dismiss()
            }

        }
    }
}
