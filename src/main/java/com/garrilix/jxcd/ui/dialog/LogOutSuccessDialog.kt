/*
 * Shows a logout-success notice by building a separate XPopup confirm popup with its own layout,
 * rather than by showing this view. The returned view is that built popup. Tapping its confirm
 * action dismisses this instance and then runs the caller's callback.
 */
package com.garrilix.jxcd.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.garrilix.xkcd.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * 注销成功弹窗
 */
@SuppressLint("ViewConstructor")
class LogOutSuccessDialog(
    context: FragmentActivity,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {

    override fun show(): BasePopupView {
        val view = XPopup.Builder(context)
            .`ሼ`(false)
            .`ᜡ`(false)
            .asConfirm("注销成功", "", "", "", { onOkClicked() }, null, true,
                R.layout.dialog_log_out_success)
        view.show()
        return view
    }

    private fun onOkClicked() {
        dismiss()
        confirmCallback.invoke()
    }

}
