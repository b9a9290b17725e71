/*
 * Runs timed ad display attempts for a feed on the given Handler. Construction registers a bus
 * listener and posts a first "awake" attempt. Each attempt either shows a ready ad and schedules
 * the next loop when it closes, or, if none is ready, cancels both timers, requests a preload and
 * waits for an ActionEvent with the same code id to retry. canShowResult and pendingCount gate
 * attempts, and release must be called to unregister the listener and drop pending callbacks.
 */
package com.bytedance.sdk.dp.proguard.feed;

import android.os.Handler;

import com.bytedance.sdk.dp.proguard.ad.ActionEvent;
import com.bytedance.sdk.dp.proguard.ad.AdShowRequest;
import com.bytedance.sdk.dp.utils.LG;

import unnamed.AdItem;
import unnamed.AdManager;
import unnamed.AdSlotConfig;
import unnamed.BusEvent;
import unnamed.BusEventListener;
import unnamed.EventBus;
import unnamed.FeedConfig;

class InsertTimerTask {
    private static final String TAG = "InsertTimerTask";

    private final Handler handler;
    private final AdSlotConfig config;
    /**
     * Cleared only by scheduleAwake when the delay is -1; once false, tryShowAd and
     * scheduleNextLoop return immediately.
     */
    private boolean enabled = true;
    /**
     * True while a preload is outstanding; the bus listener retries only in this state, so
     * matching events at other times are ignored.
     */
    private boolean waitingForAd = false;
    private boolean canShowResult = true;
    /**
     * Kept at zero or above; a positive count lets an attempt go ahead even when canShowResult is
     * false.
     */
    private int pendingCount;

    InsertTimerTask(Handler handler, AdSlotConfig config) {
        this.handler = handler;
        this.config = config;
        EventBus.getInstance().register(eventListener);
        scheduleAwake();
    }

    private void tryShowAd() {
        if (!enabled) {
            return;
        }
        // An attempt is skipped only when both gates fail. For example, canShowResult false with
        // pendingCount 0 skips and re-arms the loop, while pendingCount 1 still proceeds.
        if (!canShowResult && pendingCount <= 0) {
            LG.d(TAG, "not can show result: " + canShowResult + ", " + pendingCount);
            scheduleNextLoop();
            return;
        }
        AdItem ad = AdManager.getInstance().findAd(config);
        if (ad == null) {
            waitingForAd = true;
            // Both timers are cancelled, so the only way forward from here is the ActionEvent
            // handler after the preload.
            handler.removeCallbacks(loopRunnable);
            handler.removeCallbacks(awakeRunnable);
            AdManager.getInstance().preloadAd(config, 0);
        } else {
            waitingForAd = false;
            // Among the video callbacks only onAdClose schedules the next loop. The request's
            // close listener does too, but scheduleNextLoop removes any pending loop before
            // posting, so both firing leaves a single post.
            ad.setVideoListener(new AdItem.VideoListener() {
                @Override
                public void onAdShow(AdItem ad) {
                    LG.d(TAG, "onAdShow");
                }

                @Override
                public void onSkippedVideo(AdItem ad) {
                    LG.d(TAG, "onSkippedVideo");

                }

                @Override
                public void onVideoComplete(AdItem ad) {
                    LG.d(TAG, "onVideoComplete");
                }

                @Override
                public void onAdClose(AdItem ad) {
                    LG.d(TAG, "onAdClose");
                    scheduleNextLoop();
                }

                @Override
                public void onAdVideoBarClick(AdItem ad) {
                    LG.d(TAG, "onAdVideoBarClick");
                }
            });
            AdShowRequest request = new AdShowRequest();
            request.setSlotId(config.getParamsHash());
            request.setCodeId(config.getCodeId());
            request.setAd(ad);
            request.setCloseListener(new Runnable() {
                @Override
                public void run() {
                    scheduleNextLoop();
                }
            });
            request.show();
        }
    }

    private void scheduleNextLoop() {
        if (!enabled) {
            return;
        }
        LG.d(TAG, "news interaction loop: " + FeedConfig.getInstance().isSearchVisible());
        LG.d(TAG, "news interaction loop: " + FeedConfig.getInstance().getRefreshInterval());
        if (FeedConfig.getInstance().isSearchVisible()) {
            // A negative interval is clamped to 0, so the next attempt runs as soon as the handler
            // gets to it; seconds are converted to milliseconds, for example 30 becomes 30000.
            int interval = Math.max(FeedConfig.getInstance().getRefreshInterval(), 0);
            handler.removeCallbacks(loopRunnable);
            handler.postDelayed(loopRunnable, interval * 1000L);
        } else {
            // When isSearchVisible is false the loop is stopped, and nothing in this method
            // restarts it.
            handler.removeCallbacks(loopRunnable);
        }
    }

    private void scheduleAwake() {
        // The first delay, in seconds, is read from getTitleMaxLines. -1 disables the task; any
        // other value, including 0, schedules the first attempt.
        int awakeSeconds = FeedConfig.getInstance().getTitleMaxLines();
        LG.d(TAG, "news interaction awake: " + awakeSeconds);
        if (awakeSeconds == -1) {
            // 不弹出插屏
            enabled = false;
        } else {
            handler.removeCallbacks(awakeRunnable);
            handler.postDelayed(awakeRunnable, awakeSeconds * 1000L);
        }
    }

    /**
     * The count is clamped at 0, so extra decrements cannot make it negative.
     */
    public void adjustPendingCount(boolean requestPlus) {
        if (requestPlus) {
            pendingCount++;
        } else {
            pendingCount--;
        }
        if (pendingCount < 0) {
            pendingCount = 0;
        }
    }

    public void setCanShowResult(boolean canShowResult) {
        this.canShowResult = canShowResult;
    }

    /**
     * Must be called when the owner goes away, since the bus holds the listener and the handler
     * holds both runnables.
     */
    public void release() {
        EventBus.getInstance().unregister(eventListener);
        handler.removeCallbacks(loopRunnable);
        handler.removeCallbacks(awakeRunnable);
    }

    private final BusEventListener eventListener = new BusEventListener() {
        @Override
        public void onResult(BusEvent event) {
            if (event instanceof ActionEvent) {
                ActionEvent e = (ActionEvent) event;
                String codeId = e.getCodeId();
                // Events are matched on code id alone; the checks tolerate a null code id or a
                // null config.
                if (codeId != null && config != null && codeId.equals(config.getCodeId())) {
                    if (waitingForAd) {
                        waitingForAd = false;
                        // The timers are cleared before retrying so a pending awake or loop post
                        // cannot start a second attempt alongside this one.
                        handler.removeCallbacks(loopRunnable);
                        handler.removeCallbacks(awakeRunnable);
                        tryShowAd();
                    }
                }
            }
        }
    };

    /**
     * The awake and loop timers use separate runnables so each can be cancelled on its own,
     * although both run the same attempt.
     */
    private final Runnable loopRunnable = new Runnable() {
        @Override
        public void run() {
            tryShowAd();
        }
    };

    private final Runnable awakeRunnable = new Runnable() {
        @Override
        public void run() {
            tryShowAd();
        }
    };
}
