// Stand-in for the content SDK's scrambled server clock (utils.u1eb6): local time corrected by the server's offset.
package com.bytedance.sdk.dp.utils;

public final class u1eb6 {
    private static final u1eb6 INSTANCE = new u1eb6();
    private volatile long delta;

    public static u1eb6 ᴟ() { return INSTANCE; }

    /** Current server time in ms. */
    public long ᰐ() { return System.currentTimeMillis() + delta; }

    /** Takes the server's time (ms) to correct the local clock. */
    public void update(long serverTime) {
        if (serverTime > 0) delta = serverTime - System.currentTimeMillis();
    }
}
