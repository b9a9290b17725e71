// Stand-in for the content SDK's scrambled VOD manager (host.vod.uca6): set up once when the SDK starts.
package com.bytedance.sdk.dp.host.vod;

public final class uca6 {
    private static final uca6 INSTANCE = new uca6();
    private boolean ready;

    /** The instance. */
    public static uca6 ದ() { return INSTANCE; }

    public void initVideo() { ready = true; }

    public boolean isReady() { return ready; }
}
