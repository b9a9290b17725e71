/*
 * Centered XPopup dialog that opens with its vibration view selected. Cancel only closes it;
 * confirm runs the caller's callback first and then closes it.
 */
package com.garrilix.jxcd.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.xkcd.R
import com.lxj.xpopup.core.CenterPopupView

class SuperStandbyModeDialog(context: Context, private val confirmCallback: () -> Unit) :
    CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_super_stand_by_model
    }

    override fun onCreate() {
        super.onCreate()
        // Done on every create, so each time the dialog opens the vibration view starts in its
        // selected state.
        findViewById<TextView>(R.id.swVibration).isSelected = true
        findViewById<ImageView>(R.id.ivCancel).setOnClickListener(::onCancelClick)
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener(::onConfirmClick)
    }


    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The callback completes before the popup starts closing.
        confirmCallback.invoke()
        dismiss()
    }
}
