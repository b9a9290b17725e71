/*
 * Asks the user to confirm an account-deletion request, warning that deletion completes within 15
 * days and clears all account data. show() builds and shows a separate XPopup confirm popup with
 * the tips layout and returns that popup. Its confirm action dismisses this instance and then runs
 * the caller's callback.
 */
package com.garrilix.jxcd.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.garrilix.xkcd.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * 注销弹窗
 */
@SuppressLint("ViewConstructor")
class LogOutTipsDialog(
    context: FragmentActivity,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {
    override fun show(): BasePopupView {
        val view = XPopup.Builder(context)
            .asConfirm("注销账号", "您正在操作账户注销申请，15天内您的账号将被注销成功。" +
                    "注销完成后，该设备无法再次注册使用App，账户内所有信息也将被一起清空，请您谨慎操作。",
                "", "", { onOkClicked() }, null, false, R.layout.dialog_log_out_tips)
        view.show()
        return view
    }

    private fun onOkClicked() {
        dismiss()
        confirmCallback.invoke()
    }

}
