// Stand-in for GroMore's com.bytedance.msdk.api.v2.GMMediationAdSdk (ad SDK not rebuilt).
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The mediation entry point. The stand-in has its config at once; a config callback is answered on
 * the main looper. {@link #failNextLoad} is a switch for tests: the next ad load reports an error.
 */
public final class GMMediationAdSdk {
    /** Test switch: when set, the next load of any stand-in GroMore ad fails (and clears the switch). */
    public static volatile boolean failNextLoad = false;

    private static GMAdConfig config;

    private GMMediationAdSdk() {
    }

    public static void initialize(Context context, GMAdConfig adConfig) {
        config = adConfig;
    }

    public static boolean configLoadSuccess() {
        return true;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(callback::configLoad);
    }

    /** Consumes the test switch: true once after {@link #failNextLoad} was set. */
    public static synchronized boolean takeFailure() {
        boolean fail = failNextLoad;
        failNextLoad = false;
        return fail;
    }
}
