/*
 * Extends the live-streaming service interface with operations for SDK setup, room binding, video
 * preview, the follow list, cover views and draw-on-entry.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.IDPLiveService;
import com.bytedance.sdk.dp.ILiveListener;

public interface LiveRoomService extends IDPLiveService {


    /**
     * 初始化sdk
     *
     * @param config             配置
     * @param mainProcessContext 上下文
     */
    void init(@NonNull DPSdkConfig.LiveConfig config, @NonNull Context mainProcessContext);

    /**
     * 预备直播房间
     *
     * @param callback 回调
     */
    void prepareLive(@NonNull ILiveListener callback);

    /**
     * Every argument except the three display flags is marked nullable, so a missing card view or
     * missing room fields are allowed inputs.
     */
    void bindRoom(@Nullable View liveCardView, @Nullable String roomId, @Nullable String liveCover,
                  @Nullable String liveTitle, @Nullable String anchorId, boolean mShowFollow, boolean mShowLike,
                  boolean mShowCommentView);

    void startPreview(@Nullable View videoView);

    /**
     * Like startPreview, this accepts a null view and adds a flag for whether media is also
     * released.
     */
    void stopPreview(@Nullable View videoView, boolean releaseMedia);

    /**
     * 判断是否正在直播
     */
    boolean isLive();

    /**
     * 创建直播卡片View
     *
     * @param activity 当前上下文
     */
    @Nullable
    View getLiveCardView(@Nullable Context activity, int params, int type);

    void refreshFollowListView();

    /**
     * The text shown for the empty state may be null, and the returned view carries no nullability
     * annotation.
     */
    View getFollowListView(@Nullable String followEmptyText);


    /**
     * This listener and the error listener below both receive a Boolean through ResultCallback and
     * must not be null.
     */
    void setFollowListViewEmptyListener(@NonNull ResultCallback<Boolean> callback);

    void setFollowListViewErrorListener(@NonNull ResultCallback<Boolean> callback);

    void onTokenRefresh();

    /**
     * 创建封面View
     *
     * @param activity 当前上下文
     * @param coverUrl 封面图
     */
    @Nullable
    LiveView makePreviewCoverView(@Nullable Context activity, @NonNull String coverUrl, @NonNull String from);

    /**
     * This checks SDK setup state and is separate from isLive, which reports whether a broadcast
     * is running.
     */
    boolean isLiveInitialized();

    /**
     * 进房抽奖
     */
    void enterRoomWithDraw();
}
