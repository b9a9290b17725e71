package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.garrilix.walk.R
import com.lxj.xpopup.core.CenterPopupView

/** A home popup on dialog_home_notice: a title, a message, a confirm button and a close button. */
@SuppressLint("ViewConstructor")
open class HomeNoticePopupView(
    activity: Activity,
    private val titleText: CharSequence,
    private val messageText: CharSequence,
    private val confirmText: CharSequence
) : CenterPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_home_notice

    override fun onCreate() {
        super.onCreate()
        popupImplView.findViewById<TextView>(R.id.title).text = titleText
        popupImplView.findViewById<TextView>(R.id.tv_msg).text = messageText
        popupImplView.findViewById<TextView>(R.id.btn_confirm).apply {
            text = confirmText
            setOnClickListener { onConfirm() }
        }
        popupImplView.findViewById<View>(R.id.closeIv).setOnClickListener { dismiss() }
    }

    protected open fun onConfirm() = dismiss()
}
