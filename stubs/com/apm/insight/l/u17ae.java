// Stands in for an APM Insight log helper (com.apm.insight.l, scrambled name kept): writes caught errors to the log.
package com.apm.insight.l;

import android.util.Log;

public class u17ae {
    /** Logs a caught error as a warning. */
    public static void ሼ(Throwable t) {
        Log.w("npth", t);
    }

    /** Logs a message. */
    public static void ದ(String msg) {
        Log.i("npth", msg);
    }

    /** Logs a caught error. */
    public static void จ(Throwable t) {
        Log.e("npth", "caught", t);
    }
}
