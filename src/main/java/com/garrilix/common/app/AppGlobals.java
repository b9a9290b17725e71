package com.garrilix.common.app;

import android.content.Context;

/**
 * Holds the application context for code that reads it as a plain field; set by
 * {@link AppContext#init}.
 */
public final class AppGlobals {

    public static Context appContext;

    private AppGlobals() {
    }
}
