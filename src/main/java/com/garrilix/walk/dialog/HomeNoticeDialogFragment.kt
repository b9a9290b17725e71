package com.garrilix.walk.dialog

import android.view.View
import android.widget.TextView
import com.garrilix.walk.R

/**
 * A home dialog on dialog_home_notice: a title, a message, a confirm button, an optional second
 * button and a close button. Subclasses set the texts before the dialog is shown.
 */
abstract class HomeNoticeDialogFragment : BaseDialogFragment() {
    protected var titleText: CharSequence = ""
    protected var messageText: CharSequence = ""
    protected var confirmText: CharSequence = "确定"
    protected var cancelText: CharSequence = ""
    protected var messageView: TextView? = null
    protected var confirmView: TextView? = null

    override fun getLayoutId(): Int = R.layout.dialog_home_notice

    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.title).text = titleText
        messageView = view.findViewById<TextView>(R.id.tv_msg).apply { text = messageText }
        confirmView = view.findViewById<TextView>(R.id.btn_confirm).apply {
            text = confirmText
            setOnClickListener { onConfirm() }
        }
        if (cancelText.isNotEmpty()) {
            view.findViewById<TextView>(R.id.btn_cancel).apply {
                text = cancelText
                visibility = View.VISIBLE
                setOnClickListener { onCancel() }
            }
        }
        view.findViewById<View>(R.id.closeIv).setOnClickListener { onClose() }
    }

    protected open fun onConfirm() = dismissInternal(true)

    protected open fun onCancel() = dismissInternal(true)

    protected open fun onClose() = dismissInternal(true)
}
