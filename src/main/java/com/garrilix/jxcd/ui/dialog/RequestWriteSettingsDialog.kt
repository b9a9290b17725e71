/*
 * A centered popup that asks the user whether to proceed with the system write-settings
 * permission. Cancel only dismisses. Confirm invokes the caller's callback before dismissing, so
 * any follow-up after confirming is left entirely to the caller.
 */
package com.garrilix.jxcd.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.garrilix.xkcd.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 请求系统写入权限弹窗
 */
class RequestWriteSettingsDialog(
    context: Context,
    private var confirmCallback: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_request_write_settings
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { onCancelClicked(it) }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener { onConfirmClicked(it) }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        confirmCallback.invoke()
        dismiss()
    }
}
