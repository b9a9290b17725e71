// Stand-in for the content SDK's IDPNewsListener: the host's callbacks from the news feed; all optional.
package com.bytedance.sdk.dp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public interface IDPNewsListener extends IDPDrawListener {
    default void onDPRefreshStart() {}
    default void onDPNewsItemClick(Map<String, Object> map) {}
    default void onDPNewsOtherC(Map<String, Object> map) {}
    default void onDPNewsOtherE(Map<String, Object> map) {}
    default void onDPNewsScrollTop(Map<String, Object> map) {}
    /** Group ids to drop from a page of news; null keeps all. */
    default List<Long> onDPNewsFilter(List<Map<String, Object>> list) { return null; }
    /** A view the host sticks at the top of the list; null for none. */
    default View onDPStickView(Activity activity, ViewGroup parent) { return null; }
}
