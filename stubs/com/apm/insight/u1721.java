// Stands in for APM Insight's caught-exception reporter (com.apm.insight, scrambled name kept): keeps them locally.
package com.apm.insight;

import android.util.Log;

public class u1721 {
    private static final u1721 INSTANCE = new u1721();

    public static u1721 ದ() {
        return INSTANCE;
    }

    /** Records an exception the SDK caught, under its tag. */
    public void ᴟ(String tag, Throwable t) {
        Log.w(tag, t);
    }
}
