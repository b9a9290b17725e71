// Stand-in for the content SDK's scrambled count/duration formatter (utils.u17ae).
package com.bytedance.sdk.dp.utils;

public final class u17ae {
    private u17ae() {
    }

    /** Count with {@code scale} decimals past 万. */
    public static String ᴟ(long count, int scale) { return CountFormatter.format(count, scale); }

    /** Count as ᴟ. */
    public static String ଘ(long count, int scale) { return CountFormatter.format(count, scale); }

    /** Seconds as mm:ss. */
    public static String จ(long seconds) { return CountFormatter.formatDuration(seconds); }
}
