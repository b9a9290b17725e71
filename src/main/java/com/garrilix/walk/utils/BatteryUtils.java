package com.garrilix.walk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.garrilix.common.app.AppContext;

/**
 * Battery readings from the system's sticky battery-changed broadcast. Each read asks for the
 * latest sticky intent; with none yet delivered, every value is 0 and the phone counts as not
 * charging. A null context falls back to the app's.
 */
public class BatteryUtils {

    private static Intent batteryIntent(Context context) {
        Context ctx = context != null ? context.getApplicationContext() : AppContext.instance;
        if (ctx == null) {
            return null;
        }
        return ctx.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    private static int extra(Context context, String name) {
        Intent intent = batteryIntent(context);
        return intent == null ? 0 : intent.getIntExtra(name, 0);
    }

    /** Charge level in percent of the scale, e.g. level 45 of scale 50 gives 90. */
    public static int getBatteryLevel(Context context) {
        Intent intent = batteryIntent(context);
        if (intent == null) {
            return 0;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        if (scale <= 0) {
            return level;
        }
        return level * 100 / scale;
    }

    /** The full scale the level is counted against (100 on most phones). */
    public static int getBatteryTotal(Context context) {
        Intent intent = batteryIntent(context);
        return intent == null ? 100 : intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    /** Temperature in tenths of a degree Celsius, e.g. 312 for 31.2℃. */
    public static int getBatteryTemperature(Context context) {
        return extra(context, BatteryManager.EXTRA_TEMPERATURE);
    }

    /** Voltage in millivolts, e.g. 4123 for 4.1V. */
    public static int getBatteryVoltage(Context context) {
        return extra(context, BatteryManager.EXTRA_VOLTAGE);
    }

    /** True while the status is charging or full. */
    public static boolean isCharging(Context context) {
        int status = extra(context, BatteryManager.EXTRA_STATUS);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
