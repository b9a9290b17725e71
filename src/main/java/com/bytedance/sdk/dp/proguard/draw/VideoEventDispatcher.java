/*
 * Forwards player events to an optional ViewController as showError or showMessage calls tagged
 * with the event name. The completion events set a completed flag that blocks the play, start and
 * continue messages until resetCompleted clears it. Those messages are also sent only while the
 * controller reports that it is not visible. The pause, error, over and completion events call
 * showError whenever a controller exists.
 */
package com.bytedance.sdk.dp.proguard.draw;

import androidx.annotation.Nullable;

import unnamed.VideoItem;
import unnamed.ViewController;

/**
 * 用于分发播放器的一些事件给 ViewController。
 */
class VideoEventDispatcher {

    @Nullable
    private ViewController listener;
    /**
     * Set by either completion handler and cleared only by resetCompleted.
     */
    private boolean completed = false;

    public VideoEventDispatcher(@Nullable ViewController listener) {
        this.listener = listener;
    }

    public void handleVideoComplete(VideoItem item) {
        completed = true;
        if (listener != null) {
            listener.showError("onVideoComplete");
        }
    }

    public void handleAdVideoComplete() {
        completed = true;
        if (listener != null) {
            listener.showError("onADVideoComplete");
        }
    }

    public void handleAdVideoPlay() {
        if (listener != null && !listener.isVisible() && !completed) {
            listener.showMessage("onADVideoPlay");
        }
    }

    public void handleAdVideoContinue() {
        if (listener != null && !listener.isVisible() && !completed) {
            listener.showMessage("onADVideoContinue");
        }
    }

    public void handleAdVideoPause() {
        if (listener != null) {
            listener.showError("onADVideoPause");
        }
    }

    public void handleAdVideoError() {
        if (listener != null) {
            listener.showError("onADVideoError");
        }
    }

    public void handleVideoOver(VideoItem item) {
        if (listener != null) {
            listener.showError("onVideoOver");
        }
    }

    public void handleVideoPlay(VideoItem item) {
        if (listener != null && !listener.isVisible() && !completed) {
            listener.showMessage("onVideoPlay");
        }
    }

    public void handleVideoPause(VideoItem item) {
        if (listener != null) {
            listener.showError("onVideoPause");
        }
    }

    /**
     * Uses the same onVideoPlay tag and the same conditions as handleVideoPlay.
     */
    public void handleVideoStart(VideoItem item) {
        if (listener != null && !listener.isVisible() && !completed) {
            listener.showMessage("onVideoPlay");
        }
    }

    /**
     * Clears the completion block so play, start and continue messages can be sent again.
     */
    public void resetCompleted(int position) {
        completed = false;
    }
}
