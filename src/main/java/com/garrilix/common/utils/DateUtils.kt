package com.garrilix.common.utils

import java.time.LocalDate
import unnamed.KvStore

/** Today's date as text, and whether a once-a-day record (by its number) is already from today. */
object DateUtils {
    /** The record numbers the callers ask for, and the key each date is stored under. */
    private val recordKeys = mapOf(59 to "KEY_ENTER_NINE_LOTTERY")

    @JvmStatic
    fun getCurrentDate(): String = LocalDate.now().toString()

    /** Whether the date stored for record [id] is today, so its once-a-day limit is reached. */
    @JvmStatic
    fun isDayLimit(id: Int): Boolean = KvStore.getString(recordKeys[id] ?: "", "") == getCurrentDate()
}
