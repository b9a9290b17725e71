// Stand-in for the content SDK's live.vod.TTLiveCardHelper: starts the live plugin (none here; reports ready).
package com.bytedance.sdk.dp.live.vod;

import java.lang.reflect.Method;

public final class TTLiveCardHelper {
    private static boolean initialized;

    private TTLiveCardHelper() {
    }

    /**
     * The live plugin is not part of this build: init is recorded and the callback (an ILiveInitCallback with one
     * method and no arguments) is told the plugin is up.
     */
    public static void initLive(String appId, Object hostParamsBuilder, Object initCallback) {
        initialized = true;
        if (initCallback == null) return;
        for (Method m : initCallback.getClass().getMethods()) {
            if (m.getParameterCount() == 0 && m.getDeclaringClass() != Object.class) {
                try {
                    m.invoke(initCallback);
                } catch (Exception ignored) {
                }
                return;
            }
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
