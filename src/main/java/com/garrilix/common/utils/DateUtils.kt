package com.garrilix.common.utils

import unnamed.KvStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Today's date as text, and whether a once-a-day mark was stored today. */
object DateUtils {
    /** The KvStore key each numbered daily mark is stored under (51: the random withdraw guide). */
    private val dayKeys = mapOf(51 to "KEY_SHOW_RANDOM_TX")

    /** Today as yyyy-MM-dd. */
    @JvmStatic
    fun getCurrentDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())

    @JvmStatic
    fun getToday(): String = getCurrentDate()

    /** Whether the date stored for mark [id] is today. */
    @JvmStatic
    fun isTodayRecorded(id: Int): Boolean {
        val key = dayKeys[id] ?: return false
        return KvStore.getString(key, "") == getCurrentDate()
    }
}
