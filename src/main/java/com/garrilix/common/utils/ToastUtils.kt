package com.garrilix.common.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.garrilix.common.app.AppContext

/**
 * Toasts on the application context. Calls from any thread are moved to the main thread; an empty
 * text shows nothing. The view of the last custom toast is kept for [getToastView].
 */
object ToastUtils {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var lastToast: Toast? = null

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    private fun text(msg: String?, duration: Int) {
        if (TextUtils.isEmpty(msg)) return
        runOnMain {
            val toast = Toast.makeText(AppContext.instance, msg, duration)
            lastToast = toast
            toast.show()
        }
    }

    @JvmStatic
    fun show(msg: String?) = text(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToast(msg: String?) = text(msg, Toast.LENGTH_SHORT)

    /** [durationMs] longer than the short toast (2 s) shows a long toast. */
    @JvmStatic
    fun showToast(msg: String?, durationMs: Int) =
        text(msg, if (durationMs > 2000) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)

    @JvmStatic
    fun showShort(msg: String?) = text(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLong(msg: String?) = text(msg, Toast.LENGTH_LONG)

    @JvmStatic
    fun showMessage(msg: String?) = text(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showSuccess(msg: String?) = text(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showWarning(msg: String?) = text(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showError(msg: String?) = text(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showNetworkError(msg: String?) = text(msg, Toast.LENGTH_SHORT)

    /** Shows [view] as the toast's content, on the activity when it is alive. */
    @JvmStatic
    fun showCustomView(activity: Activity?, view: View?) {
        if (view == null) return
        runOnMain {
            val context = if (activity != null && !activity.isFinishing) activity else AppContext.instance
            @Suppress("DEPRECATION")
            val toast = Toast(context)
            @Suppress("DEPRECATION")
            toast.view = view
            toast.duration = Toast.LENGTH_SHORT
            lastToast = toast
            toast.show()
        }
    }

    /** The view of the last toast shown, or null (a plain text toast has no view of its own). */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getToastView(): View? = lastToast?.view
}
