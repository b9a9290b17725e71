/*
 * Runs like and unlike requests for a video item optimistically. performAction first marks the id
 * as in flight in the shared LikeCache singleton, flips the cached like state and posts a
 * LikeChangeEvent, and only then sends the request through FeedRepository. On success only the
 * in-flight mark is cleared. On error the cached state is flipped back, a failure toast shows, and
 * a second event reverses the first with the count moved by one. handleNoNetwork and checkLike let
 * callers test connectivity first, and isActionRunning and isActionDone read the same cache.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.proguard.event.LikeChangeEvent;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.NetworkUtils;

import unnamed.FeedResponse;
import unnamed.FeedRepository;
import unnamed.LikeCache;
import unnamed.ResultCallback;
import unnamed.ToastUtil;
import unnamed.VideoItem;

/**
 * 动作按钮处理帮助类
 */
public class AdActionHelper {
    /**
     * Calls performAction with like set to true, so every guard and the rollback live there.
     */
    public static void likeAd(VideoItem videoItem, String cid) {
        performAction(true, videoItem, cid);
    }

    public static void dislikeAd(VideoItem videoItem, String cid) {
        performAction(false, videoItem, cid);
    }

    /**
     * 检查网络是否激活
     *
     * @param context 用于提示的上下文，为 null 时使用 {@link InnerManager#getContext()}
     * @param full    传给失败提示的标志
     * @return 网络可用返回 false，网络不可用返回 true（自动显示 Toast）
     */
    public static boolean handleNoNetwork(@Nullable Context context, boolean full) {
        // Connectivity is always judged from InnerManager's context. The passed context only
        // decides where the toast appears.
        if (NetworkUtils.isActive(InnerManager.getContext())) {
            return false;
        }
        showFailToast(context, full);
        return true;
    }

    /** A like or unlike may go out: the network is up (else the fail toast shows). */
    public static boolean checkLike(@Nullable Context context, boolean full) {
        return !handleNoNetwork(context, full);
    }

    /**
     * True while a request for this id is in flight: performAction sets the mark before sending,
     * and both callbacks of either request clear it.
     */
    public static boolean isActionRunning(long id) {
        return LikeCache.getInstance().isLocalLike(id);
    }

    /**
     * Reads the cached like state, which performAction changes before the server answers, so this
     * can be true while a like is still pending.
     */
    public static boolean isActionDone(long id) {
        return LikeCache.getInstance().isLiked(id);
    }

    /**
     * 赞或取消赞，请求失败时回滚本地状态
     *
     * @param like      赞踩标志
     * @param videoItem 数据
     * @param cid       请求参数
     */
    private static void performAction(boolean like, VideoItem videoItem, String cid) {
        // A null item or an id of zero or below returns silently, with no cache change, event or
        // toast.
        if (videoItem == null || videoItem.getId() <= 0) {
            return;
        }
        // A second call for the same id while a request is pending is dropped, so two opposing
        // requests for one id never overlap. The mark set next holds this until a callback clears
        // it.
        if (isActionRunning(videoItem.getId())) {
            return;
        }
        LikeCache.getInstance().markLocalLike(videoItem.getId());
        if (like) {
            LikeCache.getInstance().likeItem(videoItem.getId());
        } else {
            LikeCache.getInstance().removeLike(videoItem.getId());
        }
        LikeChangeEvent event = new LikeChangeEvent(videoItem);
        event.setId(videoItem.getId());
        event.setLiked(like);
        // The first event carries the item's like count unchanged. The rollback events adjust it
        // by one: with a count of 10, a failed like posts 9 and a failed unlike posts 11.
        event.setLikeCount(videoItem.getLikeCount());
        event.post();
        if (like) {
            FeedRepository.getInstance().likeVideo(cid, videoItem.getId(), new ResultCallback<FeedResponse>() {
                @Override
                public void onSuccess(FeedResponse result) {
                    LikeCache.getInstance().unmarkLocalLike(videoItem.getId());
                }

                @Override
                public void onError(int code, String message, @Nullable FeedResponse result) {
                    // The mark is cleared first so a retry is accepted. Then the like is undone in
                    // the cache, the toast shows, and an event with liked false undoes the
                    // optimistic one.
                    LikeCache.getInstance().unmarkLocalLike(videoItem.getId());
                    LikeCache.getInstance().removeLike(videoItem.getId());
                    showFailToast(null, true);
                    LikeChangeEvent event = new LikeChangeEvent(videoItem);
                    event.setId(videoItem.getId());
                    event.setLiked(false);
                    event.setLikeCount(videoItem.getLikeCount() - 1);
                    event.post();
                }
            });
        } else {
            FeedRepository.getInstance().dislikeVideo(cid, videoItem.getId(), new ResultCallback<FeedResponse>() {
                @Override
                public void onSuccess(FeedResponse result) {
                    LikeCache.getInstance().unmarkLocalLike(videoItem.getId());
                }

                @Override
                public void onError(int code, String message, @Nullable FeedResponse result) {
                    // Mirror of the like error path: the removed like is restored and the event
                    // reports liked true with the count plus one.
                    LikeCache.getInstance().unmarkLocalLike(videoItem.getId());
                    LikeCache.getInstance().likeItem(videoItem.getId());
                    showFailToast(null, false);
                    LikeChangeEvent event = new LikeChangeEvent(videoItem);
                    event.setId(videoItem.getId());
                    event.setLiked(true);
                    event.setLikeCount(videoItem.getLikeCount() + 1);
                    event.post();
                }
            });
        }
    }

    /**
     * A null context falls back to InnerManager's context. The same fixed failure message shows
     * for every call.
     */
    private static void showFailToast(Context context, boolean full) {
        if (context == null) {
            context = InnerManager.getContext();
        }
        ToastUtil.show(context, "操作失败，请重试");
    }
}
