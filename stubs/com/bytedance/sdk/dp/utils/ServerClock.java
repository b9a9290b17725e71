// Stand-in for the content SDK's utils.ServerClock: the server-corrected clock.
package com.bytedance.sdk.dp.utils;

public final class ServerClock {
    private static final ServerClock INSTANCE = new ServerClock();

    public static ServerClock getInstance() { return INSTANCE; }

    public long getCurrentTimeMillis() { return u1eb6.ᴟ().ᰐ(); }
}
