/*
 * Keeps the app-wide popup-visible flag in AppContext in step with the popup: ᱣ clears it before
 * the base call, and ᴇ sets it after the base call.
 */
package com.garrilix.answer.mvvm.ui.dialog.base

import android.content.Context
import com.garrilix.common.app.AppContext
import com.lxj.xpopup.core.CenterPopupView

open class BaseCenterPopupView(context: Context) : CenterPopupView(context) {

    override fun ᱣ() {
        AppContext.setPopupVisible(false)
        super.ᱣ()
    }

    override fun ᴇ() {
        super.ᴇ()
        AppContext.setPopupVisible(true)
    }
}
