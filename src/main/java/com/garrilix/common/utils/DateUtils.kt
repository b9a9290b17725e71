package com.garrilix.common.utils

import unnamed.KvStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Today's date as text, and whether a once-a-day record (by its number) is already from today. */
object DateUtils {
    /** The record numbers the callers ask for, and the key each date is stored under. */
    private val recordKeys = mapOf(51 to "KEY_SHOW_RANDOM_TX", 59 to "KEY_ENTER_NINE_LOTTERY", 36 to "KEY_XXL_STEP_DATE")

    /** Today as yyyy-MM-dd. */
    @JvmStatic
    fun getCurrentDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())

    @JvmStatic
    fun getToday(): String = getCurrentDate()

    /** Whether the date stored for record [id] is today, so its once-a-day limit is reached. */
    @JvmStatic
    fun isDayLimit(id: Int): Boolean {
        val key = recordKeys[id] ?: return false
        return KvStore.getString(key, "") == getCurrentDate()
    }
}
