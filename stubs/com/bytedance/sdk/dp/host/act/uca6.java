// Stand-in for the content SDK's scrambled start-up hook (host.act.uca6): run once when the SDK starts.
package com.bytedance.sdk.dp.host.act;

public final class uca6 {
    private static boolean done;

    private uca6() {
    }

    /** Runs the start-up work once. */
    public static void ದ() {
        done = true;
    }
}
