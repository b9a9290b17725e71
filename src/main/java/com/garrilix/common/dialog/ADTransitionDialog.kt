package com.garrilix.common.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.TextView

/** A short notice shown before a reward video: it stays a moment, closes, and then runs the callback. */
object ADTransitionDialog {
    private const val SHOW_MILLIS = 1000L

    @JvmStatic
    fun show(activity: Activity, onNext: () -> Unit) {
        if (activity.isFinishing || activity.isDestroyed) return
        val dialog = Dialog(activity)
        dialog.setCancelable(false)
        dialog.setContentView(TextView(activity).apply {
            text = "即将播放视频，看完即可提现"
            setTextColor(Color.WHITE)
            textSize = 16f
            gravity = Gravity.CENTER
            setPadding(48, 36, 48, 36)
        })
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#CC000000")))
        dialog.show()
        Handler(Looper.getMainLooper()).postDelayed({
            if (dialog.isShowing && !activity.isDestroyed) dialog.dismiss()
            if (!activity.isDestroyed) onNext()
        }, SHOW_MILLIS)
    }
}
