/*
 * Centered XPopup dialog. The cancel icon only closes it; the confirm text runs the caller's
 * callback and then closes it.
 */
package com.garrilix.jxcd.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.xkcd.R
import com.lxj.xpopup.core.CenterPopupView

class SleepModeDialog(context: Context, private val confirmCallback: () -> Unit) :
    CenterPopupView(context) {

    /**
     * XPopup inflates this layout as the dialog's content.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sleep_model
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.ivCancel).setOnClickListener(::onCancelClick)
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener(::onConfirmClick)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The callback runs before dismiss, so it finishes while the dialog is still showing.
        confirmCallback.invoke()
        dismiss()
    }
}
