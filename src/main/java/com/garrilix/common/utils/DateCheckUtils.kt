package com.garrilix.common.utils

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import unnamed.KvStore

/** The day the life ad was last cleared (KvStore KEY_CP_AD_LIFE), against today. */
object DateCheckUtils {
    @JvmStatic
    fun getToday(): String = LocalDate.now().toString()

    /** Whether the stored day lies fewer than [days] days back. */
    @JvmStatic
    fun isWithinDays(days: Int): Boolean {
        val stored = runCatching { LocalDate.parse(KvStore.getString("KEY_CP_AD_LIFE", "")) }.getOrNull() ?: return false
        return ChronoUnit.DAYS.between(stored, LocalDate.now()) < days
    }
}
