/*
 * Runs one-shot delayed callbacks on the main looper that can be paused and resumed with the
 * remaining time kept. schedule posts message 20 or 21 for what 1 or 2. pause removes the pending
 * message and records it together with the time left, and resume posts it again. handleMessage
 * maps 20 to onFirstTick and 21 to onSecondTick. startTime, remainingDelay and pendingWhat are
 * shared by all these calls.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

/**
 * 可暂停的定时器，支持暂停和恢复。
 */
class PauseableTimer implements Handler.Callback {

    private final Handler handler;
    private long startTime;
    private long remainingDelay;

    interface TimerCallback {
        void onFirstTick();

        void onSecondTick();
    }

    private TimerCallback callback;

    /**
     * 0 means not paused; otherwise it holds the message, 20 or 21, that pause removed and resume
     * will post.
     */
    private int pendingWhat = 0;

    PauseableTimer() {
        handler = new Handler(Looper.getMainLooper(), this);
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Removing the same message drops any duplicate still queued, since schedule does not
        // clear earlier posts.
        if (msg.what == 20) {
            handler.removeMessages(20);
            if (callback != null) {
                callback.onFirstTick();
            }
        } else if (msg.what == 21) {
            handler.removeMessages(21);
            if (callback != null) {
                callback.onSecondTick();
            }
        }
        return true;
    }

    /**
     * A what other than 1 or 2 posts nothing but still replaces the callback and the timing
     * fields.
     */
    public void schedule(TimerCallback callback, int what, int delayMs) {
        this.callback = callback;
        startTime = SystemClock.uptimeMillis();
        remainingDelay = delayMs;
        if (what == 1) {
            handler.sendEmptyMessageDelayed(20, delayMs);
        } else if (what == 2) {
            handler.sendEmptyMessageDelayed(21, delayMs);
        }
    }

    public void release() {
        reset();
        callback = null;
    }

    /**
     * Does nothing unless pause recorded a message. Example: schedule 5000 ms and pause after 1200
     * ms, leaving 3800 ms; resume posts with 3800 and restarts startTime, so a second pause
     * subtracts from that point.
     */
    public void resume() {
        startTime = SystemClock.uptimeMillis();
        // A negative remainder is clamped so the tick fires at once.
        long delay = remainingDelay < 0 ? 0 : remainingDelay;

        if (pendingWhat == 21) {
            handler.sendEmptyMessageDelayed(21, delay);
        } else if (pendingWhat == 20) {
            handler.sendEmptyMessageDelayed(20, delay);
        }

        pendingWhat = 0;
    }

    public void reset() {
        pendingWhat = 0;
        startTime = 0;
        remainingDelay = 0;
        // The null token clears every message and callback on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    public void pause() {
        // Only one tick is tracked: if both are pending, 21 stays queued and is not recorded.
        if (handler.hasMessages(20)) {
            handler.removeMessages(20);
            pendingWhat = 20;
            long consumeTime = SystemClock.uptimeMillis() - startTime;
            remainingDelay = remainingDelay - consumeTime;
        } else if (handler.hasMessages(21)) {
            handler.removeMessages(21);
            pendingWhat = 21;
            long consumeTime = SystemClock.uptimeMillis() - startTime;
            remainingDelay = remainingDelay - consumeTime;
        }
    }

    /** A tick is pending. */
    public boolean isRunning() {
        return handler.hasMessages(20) || handler.hasMessages(21);
    }

    public boolean isPaused() {
        return pendingWhat != 0;
    }
}
