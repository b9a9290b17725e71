package com.garrilix.common.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Wait dialog shown while an ad loads: a spinner with [message] under it (when [showMessage]);
 * [cancelable] lets back close it.
 */
class LoadingDialog(
    context: Context,
    message: String?,
    cancelable: Boolean,
    showMessage: Boolean
) : Dialog(context) {

    init {
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            if (showMessage && !message.isNullOrEmpty()) {
                addView(TextView(context).apply {
                    text = message
                    gravity = Gravity.CENTER
                })
            }
        }
        setContentView(content)
        setCancelable(cancelable)
    }

    /** Dismisses the dialog if it is showing. */
    fun close() {
        if (isShowing) dismiss()
    }

    /** Same as [close]. */
    fun dismissDialog() = close()
}
