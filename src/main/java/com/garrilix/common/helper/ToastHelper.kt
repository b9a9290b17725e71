package com.garrilix.common.helper

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast
import com.garrilix.common.app.AppContext

/**
 * Toasts on the application context: [longDuration] picks the long toast, [center] puts it in the
 * middle of the screen. Calls from any thread are moved to the main thread; an empty text shows
 * nothing.
 */
object ToastHelper {

    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    @JvmOverloads
    fun show(msg: String?, longDuration: Boolean = false, center: Boolean = false) {
        if (TextUtils.isEmpty(msg)) return
        val block = {
            val toast = Toast.makeText(
                AppContext.instance, msg,
                if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
            )
            if (center) toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    @JvmStatic
    @JvmOverloads
    fun showToast(msg: String?, longDuration: Boolean = false, center: Boolean = false) =
        show(msg, longDuration, center)

    @JvmStatic
    fun showCenterToast(msg: String?) = show(msg, false, true)
}
