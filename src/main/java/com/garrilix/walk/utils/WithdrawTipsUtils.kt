package com.garrilix.walk.utils

import android.app.Activity
import android.app.AlertDialog
import android.text.TextUtils

/** Shows a withdraw tip in a plain dialog with one button. */
object WithdrawTipsUtils {
    @JvmStatic
    fun showTips(activity: Activity, tips: String) {
        if (activity.isFinishing || activity.isDestroyed || TextUtils.isEmpty(tips)) return
        AlertDialog.Builder(activity)
            .setMessage(tips)
            .setPositiveButton("我知道了", null)
            .show()
    }
}
