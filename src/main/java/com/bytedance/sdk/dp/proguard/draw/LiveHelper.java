/*
 * Manages one live preview view for a video item. ensureLiveView builds the view once through the
 * live room service, and stream opens the item's live stream on it once. play streams if needed
 * and then plays, while stop and release end playback, with release also dropping every reference.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.content.Context;

import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;
import com.bytedance.sdk.dp.utils.service.ServiceManager;

import unnamed.LiveRoomService;
import unnamed.LiveView;
import unnamed.VideoItem;

public class LiveHelper {
    private Context mContext;
    private VideoItem mItem;
    private boolean mStreaming = false;
    private LiveView mLiveView;

    private LiveHelper(Context context, VideoItem item) {
        this.mContext = context;
        this.mItem = item;
    }

    /**
     * After release clears mContext, this falls back to the context from InnerManager.
     */
    private Context getContext() {
        return mContext == null ? InnerManager.getContext() : mContext;
    }

    public static LiveHelper create(Context context, VideoItem item) {
        return new LiveHelper(context, item);
    }

    private LiveView createLiveView(String url, String pic) {
        LiveRoomService service = ServiceManager.getInstance().getService(LiveRoomService.class);
        return service.makePreviewCoverView(getContext(), url, pic);
    }

    public void stop() {
        if (mLiveView != null) {
            mLiveView.stop();
        }
        mStreaming = false;
    }

    public void release() {
        stop();
        mContext = null;
        mItem = null;
        mStreaming = false;
        mLiveView = null;
    }

    public void play() {
        stream();
        if (mLiveView != null) {
            mLiveView.play();
        }
    }

    /**
     * mStreaming turns repeat calls into no-ops until stop runs or a new view resets it; a null
     * live id is streamed as an empty string.
     */
    public void stream() {
        if (!mStreaming) {
            if (mLiveView == null) {
                LG.e("DrawLiveHelper", "stream() failed, mLiveView is null");
                return;
            }
            String liveId = mItem.getLiveId() == null ? "" : mItem.getLiveId().toString();
            mLiveView.stream(liveId);
            mStreaming = true;
        }
    }

    /**
     * Reuses an existing view; a newly created view starts out not streaming, so the next stream
     * call opens it.
     */
    public LiveView ensureLiveView(String pic, String url) {
        if (mLiveView == null) {
            mStreaming = false;
            mLiveView = createLiveView(pic, url);
        }
        return mLiveView;
    }
}
