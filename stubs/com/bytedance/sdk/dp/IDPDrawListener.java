// Stand-in for the content SDK's IDPDrawListener: the host's callbacks from content widgets; all optional.
package com.bytedance.sdk.dp;

import java.util.List;
import java.util.Map;

public interface IDPDrawListener extends IDPLuckListener {
    default void onDPRequestStart(Map<String, Object> map) {}
    default void onDPRequestSuccess(List<Map<String, Object>> list) {}
    default void onDPRequestFail(int code, String msg, Map<String, Object> map) {}
    default void onDPRefreshFinish() {}
    default void onDPClientShow(Map<String, Object> map) {}
    default void onDPClick(Map<String, Object> map) {}
    default void onDPGridItemClick(Map<String, Object> map) {}
    default void onDPClickComment(Map<String, Object> map) {}
    default void onDPClickAuthorName(Map<String, Object> map) {}
    default void onDPClickAvatar(Map<String, Object> map) {}
    default void onDPClickLike(boolean isLike, Map<String, Object> map) {}
    default void onDPSeekTo(int position, int time) {}
    default void onDPItemClick(Map<String, Object> map) {}
    default void onDPLSwipeEnter() {}
    /** The host's own dislike view for video cards; null for the built-in one. */
    default DPVideoCardDislikeView getVideoCardDislikeView() { return null; }
}
