package com.garrilix.walk.utils

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/** Reads the battery state from the sticky ACTION_BATTERY_CHANGED broadcast. */
object BatteryUtils {

    private fun status(context: Context): Intent? =
        context.applicationContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

    /** True while plugged in and charging or full. */
    @JvmStatic
    fun isCharging(context: Context?): Boolean {
        val intent = context?.let { status(it) } ?: return false
        val state = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
        return state == BatteryManager.BATTERY_STATUS_CHARGING || state == BatteryManager.BATTERY_STATUS_FULL || plugged != 0
    }

    /** Charge level in percent. */
    @JvmStatic
    fun getBatteryLevel(context: Context?): Int {
        val intent = context?.let { status(it) } ?: return 0
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        return if (scale > 0) level * 100 / scale else level
    }

    /** The battery's full scale (EXTRA_SCALE), 100 where the broadcast does not say. */
    @JvmStatic
    fun getBatteryTotal(context: Context?): Int {
        val intent = context?.let { status(it) } ?: return 100
        return intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
    }

    /** Temperature as the broadcast gives it, in tenths of a degree Celsius. */
    @JvmStatic
    fun getBatteryTemperature(context: Context?): Int {
        val intent = context?.let { status(it) } ?: return 0
        return intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
    }

    /** Voltage as the broadcast gives it, in millivolts. */
    @JvmStatic
    fun getBatteryVoltage(context: Context?): Int {
        val intent = context?.let { status(it) } ?: return 0
        return intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
    }
}
