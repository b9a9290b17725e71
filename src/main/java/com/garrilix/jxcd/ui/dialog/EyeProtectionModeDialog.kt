/*
 * A centered popup that shows the eye-protection layout with its sound switch already selected and
 * lets the user confirm or close it. Confirming runs the caller's callback and then dismisses.
 * Closing through the cancel icon only dismisses, so the callback does not run.
 */
package com.garrilix.jxcd.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.xkcd.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 护眼模式弹窗
 */
class EyeProtectionModeDialog(
    context: Context,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_eye_protection_model
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.swSound).isSelected = true
        findViewById<ImageView>(R.id.ivCancel).setOnClickListener { onCancelClicked(it) }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener { onConfirmClicked(it) }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        // The callback runs before dismiss, so it executes while this popup is still showing.
        confirmCallback.invoke()
        dismiss()
    }

}
