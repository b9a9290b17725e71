/*
 * Shows one live-stream item in a feed list and reports how long it stayed on screen. Binding
 * keeps the item, creates a live helper once per holder, asks it for a live view labelled by scene
 * and source, adds that view to the frame and starts the stream. Lifecycle callbacks start or stop
 * playback and open or close a timing interval in milliseconds; closing an interval sends a
 * "live_preview_over" event when it lasted at least 10 ms. bindLiveFrame must run before
 * onBindItem, because binding adds the view to the frame that bindLiveFrame looks up.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.utils.LG;

import java.util.Map;

import unnamed.EventBuilder;
import unnamed.LiveCallback;
import unnamed.LiveView;
import unnamed.VideoItem;

class DrawLiveHolder extends BaseDrawHolder<VideoItem> {

    private VideoItem item;
    private DrawAdapter.Host callback;
    private LiveHelper liveManager;
    /**
     * Scene 100 picks the live-channel labels in onBindItem and "live_preview_feed" in reports;
     * any other value uses the home labels and "live_video_feed".
     */
    private int sceneType = 0; // 场景，100 为直播频道入口
    private FrameLayout liveFrame;
    private String eventSource;
    private String eventCategory;
    private Map<String, Object> eventParams;
    /**
     * Wall-clock start of the current interval; zero means no interval is open, so the pause and
     * stop handlers skip it.
     */
    private long showTime = 0; // 记录展示的时间
    private long resumeTime = 0; // 记录恢复的时间

    DrawLiveHolder(int sceneType, DrawAdapter.Host callback, DPWidgetDrawParams drawParams, int feedType, String eventSource, String eventCategory, Map<String, Object> eventParams) {
        this.sceneType = sceneType;
        this.callback = callback;
        this.eventSource = eventSource;
        this.eventCategory = eventCategory;
        this.eventParams = eventParams;
    }

    /**
     * The helper is created only once per holder and kept until onRelease2 clears it. If create
     * gives null, onBindItem returns before touching any view.
     */
    private void ensureLiveManager(Context context, VideoItem videoItem) {
        if (liveManager != null) {
            return;
        }
        liveManager = LiveHelper.create(context, videoItem);
    }

    @Override
    protected Object getLayoutId() {
        return R.layout.ttdp_item_draw_video_live;
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void onBindItem(boolean isAdded, VideoItem item, int position, @NonNull View container) {
        this.item = item;
        ensureLiveManager(container.getContext(), this.item);
        if (liveManager == null) {
            return;
        }
        LiveView liveView = null;
        // Example: scene 100 gives ("live_channel", "live_cell"). Any other scene with source
        // "homepage_hot_task" keeps that label, and any other source gives "homepage_hot".
        if (sceneType == 100) {
            String fromLive = "live_channel";
            String page = "live_cell";
            LG.d("DrawHolderLive", "from live entrance: " + fromLive);
            liveView = liveManager.ensureLiveView(fromLive, page);
        } else {
            String fromDefault = "homepage_hot_task".equals(this.item.getSource()) ? "homepage_hot_task" : "homepage_hot";
            String pageHome = "live_cell";
            pageHome.equals(this.item.getCellType());
            LG.d("DrawHolderLive", "from default: " + fromDefault + ", " + pageHome);
            liveView = liveManager.ensureLiveView(fromDefault, pageHome);
        }
        if (liveView != null) {
            // When the live view reports a result, the host is asked to refresh. The host given to
            // the constructor is used here without a null check.
            liveView.setCallback(new LiveCallback<Void>() {
                @Override
                public void onResult(Void result) {
                    callback.refresh();
                }
            });
            liveFrame.addView(liveView.getView());
            liveManager.stream();
        }
    }

    @Override
    protected void bindLiveFrame(VideoItem data, int position, @NonNull View container) {
        item = data;
        liveFrame = container.findViewById(R.id.ttdp_draw_item_live_frame);
    }

    /**
     * Clearing the helper makes the next bind build a new one through ensureLiveManager instead of
     * reusing the released one.
     */
    @Override
    protected void onRelease2() {
        if (liveManager != null) {
            liveManager.release();
            liveManager = null;
        }
        if (liveFrame != null) {
            liveFrame.removeAllViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (liveManager != null) {
            liveManager.play();
            if (callback != null) {
                callback.onItemEvent(this.item);
            }
        }
        showTime = System.currentTimeMillis();
        LG.d("DrawHolderLive", "show");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (liveManager != null) {
            liveManager.stop();
        }
        // showTime wins over resumeTime, so each call closes at most one interval. Resetting it to
        // zero stops a later onStop from reporting the same interval again. Example: shown at 1000
        // and paused at 4000, 3000 is reported.
        if (showTime != 0) {
            long duration = System.currentTimeMillis() - showTime;
            reportDuration(duration);
            showTime = 0;
        } else if (resumeTime != 0) {
            long duration = System.currentTimeMillis() - resumeTime;
            reportDuration(duration);
            resumeTime = 0;
        }
        LG.d("DrawHolderLive", "stop");
    }

    @Override
    public void onStop() {
        super.onStop();
        if (liveManager != null) {
            liveManager.stop();
        }
        if (showTime != 0) {
            long duration = System.currentTimeMillis() - showTime;
            reportDuration(duration);
            showTime = 0;
        } else if (resumeTime != 0) {
            long duration = System.currentTimeMillis() - resumeTime;
            reportDuration(duration);
            resumeTime = 0;
        }
        LG.d("DrawHolderLive", "pause");
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if (liveManager != null) {
            liveManager.play();
        }
        // This interval is closed by the next onPause or onStop, but only when showTime is already
        // zero.
        resumeTime = System.currentTimeMillis();
        LG.d("DrawHolderLive", "resume");
    }

    private void reportDuration(long duration) {
        // Shorter intervals are dropped: 8 ms sends nothing, while 10 ms is sent as the string
        // "10".
        if (duration >= 10) {
            EventBuilder builder = EventBuilder.create(eventCategory, "live_preview_over", eventSource, eventParams);
            builder.put("duration", String.valueOf(duration));  // 内容停留时长（毫秒）
            String showScene = sceneType == 100 ? "live_preview_feed" : "live_video_feed";
            builder.put("show_scene", showScene);
            // Reads the item from the latest bind, so a bind must have happened before any
            // interval is reported.
            builder.put("category_server", item.getCategory());
            builder.send();
        }
    }
}
