// Stand-in for the content SDK's utils.InnerManager: holds the application context set by DPSdk.init.
package com.bytedance.sdk.dp.utils;

import android.content.Context;

public final class InnerManager {
    private static Context sContext;

    private InnerManager() {
    }

    public static void setContext(Context context) {
        sContext = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }
}
