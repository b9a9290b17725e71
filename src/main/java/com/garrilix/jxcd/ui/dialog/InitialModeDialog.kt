/*
 * A centered popup for the initial-mode layout that opens with both its Bluetooth and sound
 * switches marked selected. The cancel icon only dismisses it. The confirm text runs the caller's
 * callback first and then dismisses, so the callback fires once for each confirm tap and never on
 * cancel.
 */
package com.garrilix.jxcd.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.xkcd.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 初始化模式弹窗
 */
class InitialModeDialog(
    context: Context,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_initial_model
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.swBluetooth).isSelected = true
        findViewById<TextView>(R.id.swSound).isSelected = true
        findViewById<ImageView>(R.id.ivCancel).setOnClickListener { onCancelClicked(it) }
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
