package com.garrilix.walk.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import com.garrilix.common.event.CalendarRemindSubsidyEvent
import com.garrilix.common.event.SignCalendarEvent
import org.greenrobot.eventbus.EventBus

/** The permission side of the sign-in reminder (see AdHelper). */
object SignRemindHelper {

    @JvmStatic
    fun hasRemindPermission(context: Context): Boolean = AdHelper.hasPermission(context)

    /** Answer to the calendar permission request: adds the reminder when all were granted. */
    @JvmStatic
    fun onPermissionResult(context: Context?, fragment: Fragment?, grantResults: IntArray) {
        val ctx = context ?: fragment?.context ?: return
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            postResult(true, AdHelper.addReminder(ctx))
        } else {
            ToastUtils.show(ctx, "未获得日历权限，无法开启签到提醒")
        }
    }

    /**
     * Tells the open sign-in dialogs what became of the reminder (they show the result); a reminder
     * added earns the home's subsidy (CalendarRemindSubsidyEvent).
     */
    @JvmStatic
    fun postResult(on: Boolean, ok: Boolean) {
        EventBus.getDefault().post(SignCalendarEvent().apply {
            setSuccess(ok); setAdded(on && ok); setAddToCalendar(on && ok)
        })
        if (on && ok) EventBus.getDefault().post(CalendarRemindSubsidyEvent())
    }
}
