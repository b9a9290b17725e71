/*
 * Keeps one InsertTimerTask per ad slot config in a map keyed by the config's params hash, and
 * runs a 500 ms tick loop on its own background thread. The constructor starts the thread and
 * posts message 1. handleMessage calls onTick for that message and posts it again, so the loop
 * repeats while the thread runs. Callers add or remove tasks by config and pause or activate them
 * by id, where the id must equal the params hash used as the key.
 */
package com.bytedance.sdk.dp.proguard.feed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdSlotConfig;

public class InsertTimerManager implements Handler.Callback {
    /**
     * ConcurrentHashMap lets tasks be added and looked up from other threads while the timer
     * thread runs.
     */
    public Map<Integer, InsertTimerTask> timerMap = new ConcurrentHashMap<>();
    private final Handler handler;
    /**
     * volatile together with the double check in getInstance lets only one instance, and so one
     * timer thread, be created.
     */
    private static volatile InsertTimerManager instance = null;
    private final HandlerThread timerThread = new HandlerThread("InsertTimerThread");

    private InsertTimerManager() {
        timerThread.start();
        handler = new Handler(timerThread.getLooper(), this);
        // 启动Timer处理
        handler.sendEmptyMessage(1);
    }

    public static InsertTimerManager getInstance() {
        if (instance == null) {
            synchronized (InsertTimerManager.class) {
                if (instance == null) {
                    instance = new InsertTimerManager();
                }
            }
        }
        return instance;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (msg.what == 1) {
            onTick();
        }
        // Re-posted after every message, not only after what 1.
        handler.sendEmptyMessageDelayed(1, 500);
        return true;
    }

    private void onTick() {
    }

    /**
     * 移除Timer
     *
     * @param config 定时器对应的广告位
     */
    public void removeTimer(AdSlotConfig config) {
        if (config == null) return;

        InsertTimerTask timerTask = timerMap.remove(config.getParamsHash());
        if (timerTask != null) {
            timerTask.release();
        }
    }

    /**
     * 添加Timer
     */
    public void addTimer(AdSlotConfig config) {
        if (config == null) return;

        // An existing task for the same hash is kept and put back, so adding again does not
        // replace it; new tasks share this manager's handler.
        InsertTimerTask insertTimerTask = findTimer(config);
        if (insertTimerTask == null) {
            insertTimerTask = new InsertTimerTask(this.handler, config);
        }
        // 重新设置
        timerMap.put(config.getParamsHash(), insertTimerTask);
    }

    /**
     * 设置Timer暂停或继续
     */
    public void setTimerPaused(int adId, boolean isPause) {
        InsertTimerTask timerTask = findTimerById(adId);
        if (timerTask == null) return;

        timerTask.adjustPendingCount(isPause);
    }

    public InsertTimerTask findTimer(AdSlotConfig config) {
        if (config == null) return null;
        return timerMap.get(config.getParamsHash());
    }

    public void setTimerActive(int adId, boolean isActive) {
        InsertTimerTask timerTask = findTimerById(adId);
        if (timerTask == null) return;

        timerTask.setCanShowResult(isActive);
    }

    public InsertTimerTask findTimerById(int adId) {
        // Ids of 0 or below return null without a lookup.
        if (adId > 0) {
            return timerMap.get(adId);
        }
        return null;
    }
}
