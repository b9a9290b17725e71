package com.garrilix.walk.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment

/** The permission side of the sign-in reminder (see AdHelper). */
object SignRemindHelper {

    @JvmStatic
    fun hasRemindPermission(context: Context): Boolean = AdHelper.hasPermission(context)

    /** Answer to the calendar permission request: adds the reminder when all were granted. */
    @JvmStatic
    fun onPermissionResult(context: Context?, fragment: Fragment?, grantResults: IntArray) {
        val ctx = context ?: fragment?.context ?: return
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            if (AdHelper.addReminder(ctx)) {
                ToastUtils.show(ctx, "已成功添加至日历")
            }
        } else {
            ToastUtils.show(ctx, "未获得日历权限，无法开启签到提醒")
        }
    }
}
