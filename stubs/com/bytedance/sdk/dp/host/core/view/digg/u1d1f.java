// Stand-in for the content SDK's scrambled digg (like) manager (host.core.view.digg.u1d1f): initialised at SDK start.
package com.bytedance.sdk.dp.host.core.view.digg;

public final class u1d1f {
    private static boolean initialized;

    private u1d1f() {
    }

    /** Initialises the like manager once. */
    public static void ದ() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
