/*
 * Decides whether an ad of a given type may show, using a per-type limit from the app config and a
 * KvStore counter keyed by class name and type.
 */
package com.garrilix.common.utils

import unnamed.AppConfigLoader
import unnamed.KvStore

object AdFrequencyLimiter {
    private val className = AdFrequencyLimiter::class.java.getName()

    /**
     * With limit 3 the counter goes 0→1, 1→2, 2→0, returning false, false, true, so every third
     * call shows.
     */
    private fun checkAndIncrement(key: String, limit: Int): Boolean {
        val startOrder = KvStore.getInt("${className}_$key", 0)
        KvStore.putInt("${className}_$key", (startOrder + 1) % limit)
        return startOrder + 1 >= limit
    }

    fun shouldShowAd(type: String): Boolean {
        return AppConfigLoader.currentConfig.appAdSwitchMap?.get(type)
            ?.let {
                if (it <= 0) return false
                checkAndIncrement(type, it)
            } ?: true
    }
}
