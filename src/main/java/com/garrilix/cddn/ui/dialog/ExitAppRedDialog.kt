package com.garrilix.cddn.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity

import androidx.databinding.DataBindingUtil

import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogExitAppRedBinding

/**
 * 退出挽留红包弹窗: the popup of R.layout.dialog_exit_app_red, its binding's listener set on create.
 */
@SuppressLint("ViewConstructor")
class ExitAppRedDialog(activity: Activity) : BaseCenterPopup(activity) {

    override fun getImplLayoutId(): Int = R.layout.dialog_exit_app_red

    override fun ᱣ() {
        super.ᱣ()
        DataBindingUtil.bind<DialogExitAppRedBinding>(popupImplView)?.setListener(ExitAppRedListener())
    }

    /** The binding's listener variable; the layout binds no handler to it. */
    inner class ExitAppRedListener
}
