package com.garrilix.walk.utils

import android.content.Context

/** Charging state for the home charge reward. */
object ChargeUtils {
    @JvmStatic
    fun isCharging(context: Context?): Boolean = BatteryUtils.isCharging(context)
}
