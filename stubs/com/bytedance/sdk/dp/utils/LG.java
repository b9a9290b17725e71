// Stand-in for the content SDK's utils.LG logger: writes to android.util.Log.
package com.bytedance.sdk.dp.utils;

import android.util.Log;

public final class LG {
    private static final String TAG = "DPSdk";

    private LG() {
    }

    public static void d(String msg) { Log.d(TAG, String.valueOf(msg)); }
    public static void d(String tag, String msg) { Log.d(TAG, tag + ": " + msg); }
    public static void d(String tag, String msg, Throwable t) { Log.d(TAG, tag + ": " + msg, t); }
    public static void i(String tag, String msg) { Log.i(TAG, tag + ": " + msg); }
    public static void w(String tag, String msg) { Log.w(TAG, tag + ": " + msg); }
    public static void e(String msg) { Log.e(TAG, String.valueOf(msg)); }
    public static void e(String tag, String msg) { Log.e(TAG, tag + ": " + msg); }
    public static void e(String tag, String msg, Throwable t) { Log.e(TAG, tag + ": " + msg, t); }
}
