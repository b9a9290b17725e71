package com.garrilix.walk.utils

import java.util.Calendar

/** Day checks and duration texts. */
object TimeUtils {

    /** True when the time (epoch millis) falls on today's local date. */
    @JvmStatic
    fun isToday(timeMillis: Long): Boolean {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = timeMillis }
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) &&
                now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
    }

    /** A countdown text of a duration in milliseconds. */
    @JvmStatic
    fun formatDuration(millis: Long): String = TimeFormatUtils.formatCountdown(millis)

    @JvmStatic
    fun formatDuration(millis: Int): String = TimeFormatUtils.formatCountdown(millis.toLong())
}
