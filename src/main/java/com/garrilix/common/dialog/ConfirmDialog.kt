package com.garrilix.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.garrilix.common.R
import com.lxj.xpopup.core.CenterPopupView

/** A centred box with a message and two buttons; each button closes the box, then runs its listener. */
@SuppressLint("ViewConstructor")
class ConfirmDialog(
    context: Context,
    private val titleText: String,
    private val cancelText: String,
    private val confirmText: String,
    private val cancelListener: () -> Unit,
    private val confirmListener: () -> Unit,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_confirm

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = titleText
        findViewById<TextView>(R.id.tv_cancel).apply {
            text = cancelText
            setOnClickListener {
                dismiss()
                cancelListener()
            }
        }
        findViewById<TextView>(R.id.tv_confirm).apply {
            text = confirmText
            setOnClickListener {
                dismiss()
                confirmListener()
            }
        }
    }
}
