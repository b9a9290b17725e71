package com.bytedance.pangrowthsdk.luckycat.repackage;

import android.util.Log;

/**
 * Debug log of the task-tab wrapper.
 */
public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
