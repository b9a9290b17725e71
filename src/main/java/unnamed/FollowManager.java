/*
 * Tracks follow and unfollow requests per author id, allowing at most one request in flight per
 * author, and keeps a cache of user objects taken from responses. Each public follow call first
 * checks and sets the pending flag, then updates FollowStateCache optimistically, and then sends
 * the request through FeedRepository. The response callback clears the pending flag and caches any
 * returned user. On error it also restores the earlier FollowStateCache state and flips the user's
 * followed flag back. Either way it ends by building a u16f1 from the outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.proguard.bo.u16f1;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.NetworkUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FollowManager {
    /**
     * volatile is needed for the double-checked locking, so a thread that reads a non-null
     * instance also sees it fully constructed.
     */
    private static volatile FollowManager instance;
    /**
     * Maps an author id to true while a request for that author is outstanding. clearPending
     * removes the entry, and no false value is ever stored.
     */
    private final Map<String, Boolean> pendingRequests = new ConcurrentHashMap<>();
    /**
     * Maps a user id to the latest ListenerInterface seen; a later put with the same id replaces
     * the earlier one.
     */
    private final Map<String, ListenerInterface> userCache = new ConcurrentHashMap<>();

    private FollowManager() {
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static FollowManager getInstance() {
        if (instance == null) {
            synchronized (FollowManager.class) {
                if (instance == null) {
                    instance = new FollowManager();
                }
            }
        }
        return instance;
    }

    /**
     * Used by followWithCallback. It reports a status or error code to the callback and, unlike
     * sendFollowRequest, shows no toast on error.
     */
    private void requestFollow(final boolean follow, final FollowRequest request, final IntCallback callback) {
        FeedRepository.updateFollow(follow, request, new ResultCallback<FollowResponse>() {
            @Override
            public void onSuccess(FollowResponse result) {
                // 清除请求中状态
                clearPending(request.authorId);
                // 缓存接口返回的数据
                SimpleListenerAdapter reqUpdateLiveDate = result.getData();
                // The cache is updated before the lookup below, so getCachedUser returns the
                // response's user whenever its id matches the author id.
                cacheUser(reqUpdateLiveDate.getListener());
                // 全局监听回调
                if (callback != null) {
                    callback.onResult(result.getStatus());
                }
                // 取最新缓存更新
                ListenerInterface userCache = getCachedUser(request.authorId);
                // If the response's user has a different id or none, the older cached entry for
                // this author is updated instead. If there is no entry, null is passed on.
                if (null != userCache) {
                    userCache.setFollowed(follow);
                }
                // 通知刷新
                u16f1 event = new u16f1();
                // The success path passes true here and onError passes false; both also pass the
                // inverse of follow, the author id and the user.
                event.ሼ(true);
                event.จ(!follow);
                event.ᰐ(request.authorId);
                event.Ꮿ(userCache);
                event.ᴟ();
            }

            @Override
            public void onError(int code, String msg, @Nullable FollowResponse data) {
                // 清除请求中状态
                clearPending(request.authorId);
                // 请求结束, 恢复到请求前状态
                if (follow) {
                    // 关注失败 恢复历史取关状态
                    FollowStateCache.getInstance().markUnfollowed(request.authorId);
                } else {
                    // 取关失败 恢复历史关注状态
                    FollowStateCache.getInstance().markFollowed(request.authorId);
                }
                // 全局监听回调
                if (code == 11) {
                    // Code 11 and every other code both reach the callback unchanged, so the
                    // callback always sees the raw error code.
                    if (callback != null) {
                        callback.onResult(11);
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(code);
                    }
                }
                // 获取接口返回更新数据
                ListenerInterface reqUpdateLiveDate = null;
                // A user in the error body is preferred, and the cached user is used when the body
                // or its data is missing.
                if (null != data && null != data.getData()) {
                    reqUpdateLiveDate = data.getData().getListener();
                }
                if (null == reqUpdateLiveDate) {
                    reqUpdateLiveDate = getCachedUser(request.authorId);
                }
                if (null != reqUpdateLiveDate) {
                    // Setting the flag to !follow reverts the user, so a failed follow leaves it
                    // unfollowed. cacheUser ignores null, so nothing is cached when neither source
                    // has a user.
                    reqUpdateLiveDate.setFollowed(!follow);
                }
                // 缓存接口返回或旧的缓存更新
                cacheUser(reqUpdateLiveDate);
                // 通知刷新
                u16f1 event = new u16f1();
                event.ሼ(false);
                event.จ(!follow);
                event.ᰐ(request.authorId);
                event.Ꮿ(reqUpdateLiveDate);
                event.ᴟ();
            }
        });
    }

    /**
     * A null context falls back to InnerManager.getContext(), which lets response callbacks with
     * no Context still show the toast.
     */
    private void showFollowError(Context context, boolean follow) {
        String msg = follow ? "关注失败，请重试" : "取关失败，请重试";
        ToastUtil.show(context == null ? InnerManager.getContext() : context, msg);
    }

    /**
     * Used by follow and unfollow. Errors are shown to the user as a toast rather than reported to
     * a callback.
     */
    private void sendFollowRequest(final boolean follow, final FollowRequest request) {
        FeedRepository.updateFollow(follow, request, new ResultCallback<FollowResponse>() {
            @Override
            public void onSuccess(FollowResponse result) {
                // 清除请求中状态
                clearPending(request.authorId);

                // 缓存接口返回的数据
                SimpleListenerAdapter reqUpdateLiveDate = result.getData();
                cacheUser(reqUpdateLiveDate.getListener());

                // 通知刷新  取最新缓存更新
                u16f1 event = new u16f1();
                event.ሼ(true);
                event.จ(!follow);
                event.ᰐ(request.authorId);
                // Unlike requestFollow, the success path does not call setFollowed. The event gets
                // whatever the cache holds for the author after the update, which may be null.
                event.Ꮿ(getCachedUser(request.authorId));
                event.ᴟ();
            }

            @Override
            public void onError(int code, String msg, @Nullable FollowResponse data) {
                // 清除请求中状态
                clearPending(request.authorId);
                // 请求结束, 恢复到请求前状态
                if (follow) {
                    // 关注失败 恢复历史取关状态
                    FollowStateCache.getInstance().markUnfollowed(request.authorId);
                } else {
                    // 取关失败 恢复历史关注状态
                    FollowStateCache.getInstance().markFollowed(request.authorId);
                }
                // 提示失败
                showFollowError(null, follow);

                // Uses the same restore steps as the error path of requestFollow: prefer the
                // response's user, fall back to the cache, and set followed to !follow.
                ListenerInterface reqUpdateLiveDate = null;
                if (null != data && null != data.getData()) {
                    reqUpdateLiveDate = data.getData().getListener();
                }
                if (null == reqUpdateLiveDate) {
                    reqUpdateLiveDate = getCachedUser(request.authorId);
                }
                if (null != reqUpdateLiveDate) {
                    reqUpdateLiveDate.setFollowed(!follow);
                }
                // 缓存接口返回或旧的缓存更新
                cacheUser(reqUpdateLiveDate);
                // 通知刷新
                u16f1 event = new u16f1();
                event.ሼ(false);
                event.จ(!follow);
                event.ᰐ(request.authorId);
                event.Ꮿ(reqUpdateLiveDate);
                event.ᴟ();
            }
        });
    }

    /**
     * Returns true when the network is inactive, after showing the failure toast; callers should
     * go ahead only on false. For example, with isFollow true while offline, it shows "关注失败，请重试"
     * and returns true. The passed context is used only for the toast, not for the network check.
     */
    public boolean checkNetwork(@Nullable Context context, boolean isFollow) {
        if (NetworkUtils.isActive(InnerManager.getContext())) {
            return false;
        }
        showFollowError(context, isFollow);
        return true;
    }

    /**
     * Mirrors follow: the pending guard, then an optimistic markUnfollowed, then a request with
     * false.
     */
    public void unfollow(long itemPos, String authorId, int itemType, String logExtra) {
        if (isPending(authorId)) {
            return;
        }
        markPending(authorId);
        FollowStateCache.getInstance().markUnfollowed(authorId);
        FollowRequest request = FollowRequest.create();
        request.setLogExtra(logExtra);
        request.setItemPos(itemPos);
        request.setAuthorId(authorId);
        request.setItemType(itemType);
        sendFollowRequest(false, request);
    }


    /**
     * Reads the optimistic state, so during a request it already reports the expected outcome
     * before the server confirms it.
     */
    public boolean isFollowing(String uid) {
        boolean following = FollowStateCache.getInstance().isFollowed(uid);
        return following;
    }

    /**
     * Null users and users with an empty id are skipped, so callbacks may pass null safely.
     */
    public void cacheUser(ListenerInterface listenerAdapter) {
        if (null == listenerAdapter || TextUtils.isEmpty(listenerAdapter.getId())) {
            return;
        }
        userCache.put(listenerAdapter.getId(), listenerAdapter);
    }

    /**
     * Same steps as follow but through requestFollow, so the callback receives a status or error
     * code and no toast is shown.
     */
    public void followWithCallback(long itemPos, String authorId, int itemType, String logExtra, IntCallback callback) {
        if (isPending(authorId)) {
            return;
        }
        markPending(authorId);
        FollowStateCache.getInstance().markFollowed(authorId);
        FollowRequest request = FollowRequest.create();
        request.setLogExtra(logExtra);
        request.setItemPos(itemPos);
        request.setAuthorId(authorId);
        request.setItemType(itemType);
        requestFollow(true, request, callback);
    }

    /**
     * Empty ids are ignored, so repeated calls with an empty id are never deduplicated.
     */
    public void markPending(String authorId) {
        if (TextUtils.isEmpty(authorId)) {
            return;
        }
        pendingRequests.put(authorId, true);
    }

    /**
     * A missing or false entry counts as not pending. For example, after follow(…, "42", …) this
     * returns true for "42" until a callback clears it.
     */
    public boolean isPending(String authorId) {
        if (TextUtils.isEmpty(authorId)) {
            return false;
        }
        Boolean pending = pendingRequests.get(authorId);
        if (null != pending && pending) {
            return true;
        }
        return false;
    }

    /**
     * A second tap on the same author while its request is outstanding returns here without
     * changing any state.
     */
    public void follow(long itemPos, String authorId, int itemType, String logExtra) {
        if (isPending(authorId)) {
            return;
        }
        markPending(authorId);
        FollowStateCache.getInstance().markFollowed(authorId);
        FollowRequest request = FollowRequest.create();
        request.setLogExtra(logExtra);
        request.setItemPos(itemPos);
        request.setAuthorId(authorId);
        request.setItemType(itemType);
        sendFollowRequest(true, request);
    }

    /**
     * Both callbacks call this first, so a new request for the author can be sent even if a later
     * step in the callback throws.
     */
    public void clearPending(String authorId) {
        if (TextUtils.isEmpty(authorId)) {
            return;
        }
        pendingRequests.remove(authorId);
    }

    @Nullable
    public ListenerInterface getCachedUser(String authorId) {
        if (!TextUtils.isEmpty(authorId)) {
            return userCache.get(authorId);
        }
        return null;
    }

}
