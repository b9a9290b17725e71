// Stand-in for the content SDK's live room service (the live plugin is not available): no room is rebuilt; a live
// item's preview is a plain cover view.
package com.bytedance.sdk.dp.live.vod;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.ILiveListener;
import com.bytedance.sdk.dp.utils.InnerManager;

import unnamed.LiveCallback;
import unnamed.LivePluginManager;
import unnamed.LiveRoomService;
import unnamed.LiveView;
import unnamed.ResultCallback;

/**
 * The service the SDK finds for {@code unnamed.LiveRoomService} (a default of the ServiceManager stand-in). Without
 * the plugin no room streams: the preview shows the room's word, and a tap asks the SDK to enter the room, which
 * first loads the plugin (it fails plainly here).
 */
public class TTLiveRoomService implements LiveRoomService {

    /** The plain preview of a live room: its id, streamed or not, playing or not. */
    public static final class Preview implements LiveView {
        private final TextView view;
        public String liveId;
        public boolean playing;

        Preview(Context context) {
            view = new TextView(context);
            view.setText("直播");
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.rgb(160, 40, 60));
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> LivePluginManager.instance.enterLiveRoom());
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public void stream(String liveId) {
            this.liveId = liveId;
        }

        @Override
        public void play() {
            playing = true;
        }

        @Override
        public void stop() {
            playing = false;
        }

        @Override
        public void setCallback(LiveCallback<Void> callback) {
        }
    }

    @Override
    public void init(DPSdkConfig.LiveConfig config, Context mainProcessContext) {
    }

    /** No plugin: live is never ready. */
    @Override
    public void prepareLive(ILiveListener callback) {
        callback.onLiveInitResult(false);
    }

    @Override
    public void bindRoom(View liveCardView, String roomId, String liveCover, String liveTitle, String anchorId,
                         boolean mShowFollow, boolean mShowLike, boolean mShowCommentView) {
    }

    @Override
    public void startPreview(View videoView) {
    }

    @Override
    public void stopPreview(View videoView, boolean releaseMedia) {
    }

    @Override
    public boolean isLive() {
        return false;
    }

    @Override
    public View getLiveCardView(Context activity, int params, int type) {
        return null;
    }

    @Override
    public void refreshFollowListView() {
    }

    @Override
    public View getFollowListView(String followEmptyText) {
        return null;
    }

    @Override
    public void setFollowListViewEmptyListener(ResultCallback<Boolean> callback) {
    }

    @Override
    public void setFollowListViewErrorListener(ResultCallback<Boolean> callback) {
    }

    @Override
    public void onTokenRefresh() {
    }

    @Override
    public LiveView makePreviewCoverView(Context activity, String coverUrl, String from) {
        return new Preview(activity != null ? activity : InnerManager.getContext());
    }

    @Override
    public boolean isLiveInitialized() {
        return false;
    }

    @Override
    public void enterRoomWithDraw() {
    }
}
