/*
 * Prompts the user to turn on the permission needed for changing system settings, offering 取消 and
 * 开启 buttons. show() builds and displays a separate XPopup confirm popup that reuses the
 * logout-tips layout, and returns it. Choosing 开启 dismisses this instance and then runs the
 * caller's callback. No cancel listener is set.
 */
package com.garrilix.jxcd.ui.dialog

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import com.garrilix.xkcd.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * 设置系统需要权限弹窗
 */
@SuppressLint("ViewConstructor")
class SettingPermissionDialog(
    context: FragmentActivity,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {
    override fun show(): BasePopupView {
        val view = XPopup.Builder(context)
            .asConfirm("提示", "修改系统设置需要开启相关权限，快去开启吧！",
                "取消", "开启", { onOkClicked() }, null, false, R.layout.dialog_log_out_tips)
        view.show()
        return view
    }

    private fun onOkClicked() {
        dismiss()
        confirmCallback.invoke()
    }

}
