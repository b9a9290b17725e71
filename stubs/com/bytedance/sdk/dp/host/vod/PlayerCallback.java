// Stand-in for the content SDK's vod.PlayerCallback: the player's events; users fill the ones they need.
package com.bytedance.sdk.dp.host.vod;

public interface PlayerCallback {
    default void onPrepared() {}
    default void onReady() {}
    default void onStart() {}
    default void onRenderStart() {}
    default void onProgress(long position) {}
    default void onBufferUpdate(int currentPosition, int bufferDuration) {}
    default void onInfo(int what, int extra) {}
    default void onVideoSizeChanged(int width, int height) {}
    default void onCompletion() {}
    default void onComplete() {}
    default void onError(int code, String msg, Throwable error) {}
}
