// Stand-in for the content SDK's scrambled player listener (host.vod.u1c10) that a player implementation reports to.
package com.bytedance.sdk.dp.host.vod;

public interface u1c10 {
    default void onPrepared() {}
    default void onRenderStart() {}
    default void onStateChanged(int state, int reason) {}
    default void onProgressUpdate(long bufferedPosition) {}
    default void onVideoSizeChanged(int width, int height) {}
    default void onCompletion() {}
    default void onError(int code, String msg, Object extra) {}
}
