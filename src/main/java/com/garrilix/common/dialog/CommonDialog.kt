package com.garrilix.common.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

/** A plain dialog showing the view it is given; [transparent] drops the window's own background. */
class CommonDialog(context: Context?, private val transparent: Boolean) : Dialog(context!!) {

    fun setView(view: View) {
        setContentView(view)
        if (transparent) {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
