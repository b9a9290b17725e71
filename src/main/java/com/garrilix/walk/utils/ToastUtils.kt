package com.garrilix.walk.utils

import android.content.Context
import android.text.TextUtils
import android.widget.Toast

/** Short toasts with a given context; empty text shows nothing. */
object ToastUtils {
    @JvmStatic
    fun show(context: Context?, msg: String?) {
        if (context == null || TextUtils.isEmpty(msg)) return
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }
}
