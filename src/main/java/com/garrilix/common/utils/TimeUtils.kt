/*
 * Formats second counts as text and provides a clock anchored when the object initializes. Wall
 * time and elapsedRealtime read then are combined with later elapsedRealtime readings, so later
 * device-clock changes do not move currentTimeMillis, elapsedSeconds or secondsUntilNextDay.
 */
package com.garrilix.common.utils

import android.os.SystemClock
import java.util.Calendar

object TimeUtils {
    /**
     * 获取基准时间
     */
    private var baseEpochSeconds = (System.currentTimeMillis() / 1000L).toLong()
    private var baseEpochMillis = System.currentTimeMillis()
    private var baseElapsedMillis = SystemClock.elapsedRealtime()


    /**
     * 格式化时间：xx天xx时xx分xx秒
     */
    fun formatDuration(ri: Long?): String {
        // Example: 90061 seconds gives 1天1时1分1秒. Null or negative input gives all zeros.
        var r = ri
        if (r == null || r < 0) return "0天0时0分0秒"
        val D: Long = 86400L
        val H: Long = 3600L
        val M: Long = 60L
        val day: Long = r / D
        r = r % D
        val hour: Long = r / H
        r = r % H
        val minute: Long = r / M
        val second: Long = r % M
        return "$day" + "天" + hour + "时" + minute + "分" + second + "秒"
    }

    /**
     * 计算基于开机时间的系统时间
     * 即使用户修改手机时间也不会影响结果
     */
    fun currentTimeMillis(): Long {
        // Example: with base wall time W taken at elapsed 5,000 ms, a reading at elapsed 65,000 ms
        // returns W + 60,000, whatever the device clock shows.
        return SystemClock.elapsedRealtime() - baseElapsedMillis + baseEpochMillis
    }

    /**
     * 格式化时间：分：秒
     */
    fun formatMinuteSecond(timeLongValue: Long?): String {
        if (timeLongValue == null || timeLongValue < 0) return "00:00"
        val M = 60L
        var timeDuration = ""
        // Minutes do not wrap at 60, so 3725 seconds gives 62:05.
        val minuteLong = timeLongValue / M
        val minute = if (minuteLong <= 9) "0$minuteLong" else minuteLong.toString()
        val secondLong = timeLongValue % M
        val second = if (secondLong <= 9) "0$secondLong" else secondLong.toString()
        timeDuration += minute + ":" + second
        return timeDuration
    }

    /**
     * 计算当前基于开机时间的时间戳（单位：秒）
     */
    fun elapsedSeconds(): Long {
        // Integer division drops the partial elapsed second.
        return baseEpochSeconds + (SystemClock.elapsedRealtime() - baseElapsedMillis) / 1000L
    }

    /**
     * 格式化时间：时：分：秒
     */
    fun formatHourMinuteSecond(timeLongValue: Long?): String {
        if (timeLongValue == null || timeLongValue < 0) return "00:00:00"
        val H = 3600L
        val M = 60L
        var timeDuration = ""
        // Example: 3725 seconds gives 01:02:05. Hours above 99 print in full.
        val hourLong = timeLongValue / H
        val hour = if (hourLong <= 9) "0$hourLong" else hourLong.toString()
        val minuteLong = timeLongValue % H / M
        val minute = if (minuteLong <= 9) "0$minuteLong" else minuteLong.toString()
        val secondLong = timeLongValue % H % M
        val second = if (secondLong <= 9) "0$secondLong" else secondLong.toString()
        timeDuration += "$hour:$minute:$second"
        return timeDuration
    }

    /**
     * 获取当前时间距离明天 00:00:00 的秒数
     */
    fun secondsUntilNextDay(): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentTimeMillis()
        val currentTime = calendar.timeInMillis
        // Midnight is in the default time zone of Calendar.getInstance. The difference is
        // truncated to whole seconds, so at 23:59:59.500 the result is 0.
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val midnightTime = calendar.timeInMillis
        return (midnightTime - currentTime) / 1000
    }
}
