package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.garrilix.answer.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * The limited-time quiz activity: its action signs the user up, the rule link opens the rules,
 * and closing it confirms.
 */
@SuppressLint("ViewConstructor")
class LimitedActivityDialog(
    activity: Activity,
    private val listener: Listener
) : CenterPopupView(activity) {

    interface Listener {
        fun onConfirm()
        fun onRuleClick()
        fun onActionClick()
    }

    override fun getImplLayoutId() = R.layout.dialog_limited_activity

    override fun onCreate() {
        super.onCreate()
        popupImplView.findViewById<View>(R.id.tv_limited_action).setOnClickListener { listener.onActionClick() }
        popupImplView.findViewById<View>(R.id.tv_limited_rule).setOnClickListener { listener.onRuleClick() }
        popupImplView.findViewById<View>(R.id.iv_limited_close).setOnClickListener {
            dismiss()
            listener.onConfirm()
        }
    }
}
