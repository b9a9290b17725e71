package com.garrilix.walk.utils

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import unnamed.KvStore
import java.util.Calendar
import java.util.TimeZone

/**
 * The daily sign-in reminder in the phone's calendar: a switch kept in KvStore and a repeating
 * calendar event. Turning it on without calendar permission asks for it with the given request
 * code; the host answers through SignRemindHelper.onPermissionResult.
 */
class AdHelper {

    companion object INSTANCE {
        private const val KEY_SIGN_REMIND = "KEY_SIGN_REMIND"
        private const val EVENT_TITLE = "签到提醒"
        private val PERMISSIONS = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

        @JvmStatic
        val instance: AdHelper by lazy { AdHelper() }

        /** True when the switch is on and the calendar may still be written. */
        @JvmStatic
        fun isReminderOn(context: Context?): Boolean =
            context != null && KvStore.getBoolean(KEY_SIGN_REMIND, false) && hasPermission(context)

        @JvmStatic
        fun isReminderEnabled(context: Context?): Boolean = isReminderOn(context)

        @JvmStatic
        fun isAdReady(context: Context?): Boolean = isReminderOn(context)

        @JvmStatic
        fun isSwitchOn(context: Context?): Boolean = isReminderOn(context)

        @JvmStatic
        fun isAdEnabled(context: Context?): Boolean = isReminderOn(context)

        @JvmStatic
        fun hasPermission(context: Context): Boolean = PERMISSIONS.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        /** Writes the calendar event and turns the switch on; false when the calendar refused it. */
        @JvmStatic
        fun addReminder(context: Context): Boolean {
            removeReminder(context)
            val calendarId = firstCalendarId(context) ?: return false
            val start = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }
            val values = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.TITLE, EVENT_TITLE)
                put(CalendarContract.Events.DTSTART, start.timeInMillis)
                put(CalendarContract.Events.DURATION, "PT10M")
                put(CalendarContract.Events.RRULE, "FREQ=DAILY")
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                put(CalendarContract.Events.HAS_ALARM, 1)
            }
            val uri = try {
                context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
            } catch (e: Exception) {
                null
            }
            val ok = uri != null
            KvStore.putBoolean(KEY_SIGN_REMIND, ok)
            return ok
        }

        /** Deletes the calendar event and turns the switch off. */
        @JvmStatic
        fun removeReminder(context: Context) {
            KvStore.putBoolean(KEY_SIGN_REMIND, false)
            if (!hasPermission(context)) return
            try {
                context.contentResolver.delete(
                    CalendarContract.Events.CONTENT_URI,
                    "${CalendarContract.Events.TITLE} = ?", arrayOf(EVENT_TITLE)
                )
            } catch (_: Exception) {
            }
        }

        private fun firstCalendarId(context: Context): Long? = try {
            context.contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
                null, null, null
            )?.use { if (it.moveToFirst()) it.getLong(0) else null }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Turns the reminder on or off. Turning it on without permission asks for it through the
     * fragment (or the activity when there is none) with requestCode.
     */
    fun setReminder(requestCode: Int, context: Context?, fragment: Fragment?, on: Boolean) {
        context ?: return
        if (!on) {
            removeReminder(context)
            SignRemindHelper.postResult(false, true)
            return
        }
        if (hasPermission(context)) {
            SignRemindHelper.postResult(true, addReminder(context))
        } else if (fragment != null && fragment.isAdded) {
            @Suppress("DEPRECATION")
            fragment.requestPermissions(PERMISSIONS, requestCode)
        } else if (context is Activity) {
            context.requestPermissions(PERMISSIONS, requestCode)
        }
    }

    fun showAd(requestCode: Int, context: Context?, fragment: Fragment?, on: Boolean) =
        setReminder(requestCode, context, fragment, on)

    fun saveSetting(requestCode: Int, context: Context?, fragment: Fragment?, on: Boolean) =
        setReminder(requestCode, context, fragment, on)

    fun show(requestCode: Int, context: Context?, fragment: Fragment?, on: Boolean) =
        setReminder(requestCode, context, fragment, on)

    fun onSwitch(requestCode: Int, context: Context?, fragment: Fragment?, on: Boolean) =
        setReminder(requestCode, context, fragment, on)

    fun isEnabled(context: Context?): Boolean = isReminderOn(context)
}
