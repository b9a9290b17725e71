package com.garrilix.walk.utils

import java.util.Locale

/** Countdown texts from milliseconds. */
object TimeFormatUtils {

    /** "HH:mm:ss", or "mm:ss" under an hour; negative counts as 0. */
    @JvmStatic
    fun formatCountdown(millis: Long): String {
        val total = (if (millis < 0) 0 else millis) / 1000
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        return if (h > 0) String.format(Locale.ROOT, "%02d:%02d:%02d", h, m, s)
        else String.format(Locale.ROOT, "%02d:%02d", m, s)
    }

    @JvmStatic
    fun formatCountdown(millis: Int): String = formatCountdown(millis.toLong())

    @JvmStatic
    fun format(millis: Long): String = formatCountdown(millis)

    @JvmStatic
    fun format(millis: Int): String = formatCountdown(millis.toLong())

    @JvmStatic
    fun formatTime(millis: Long): String = formatCountdown(millis)

    @JvmStatic
    fun formatTime(millis: Int): String = formatCountdown(millis.toLong())

    @JvmStatic
    fun formatRemainTime(millis: Long): String = formatCountdown(millis)

    @JvmStatic
    fun formatRemainTime(millis: Int): String = formatCountdown(millis.toLong())
}
