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

    /** Charge level in percent of getBatteryTotal. */
    @JvmStatic
    fun getBatteryLevel(context: Context?): Int {
        val intent = context?.let { status(it) } ?: return 0
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        return if (scale > 0) level * 100 / scale else level
    }

    /** The full scale of getBatteryLevel. */
    @JvmStatic
    fun getBatteryTotal(context: Context?): Int = 100

    /** Temperature in degrees Celsius. */
    @JvmStatic
    fun getBatteryTemperature(context: Context?): Float {
        val intent = context?.let { status(it) } ?: return 0f
        return intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f
    }

    /** Voltage in volts. */
    @JvmStatic
    fun getBatteryVoltage(context: Context?): Float {
        val intent = context?.let { status(it) } ?: return 0f
        return intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000f
    }
}
