/*
 * Lists what a view of a paged draw list offers to the code driving it: refresh and load-more
 * switches, the results of loads and inserts, an empty state, and queries for items, positions,
 * counts and last update time.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.content.Context;

import com.bytedance.sdk.dp.host.core.base.BaseView;

import java.util.List;

public interface DrawAdContract extends BaseView {
    void setRefreshing(boolean refreshing);

    void onDataLoaded(int addCount, boolean noId, boolean hasMore, List data);

    void onDataInserted(int addCount, boolean noId, boolean hasMore, List data);

    Object getItem(int position);

    void setEmptyVisible(boolean visible);

    void setRefreshEnabled(boolean enable);

    void setLoadMoreEnabled(boolean enable);

    long getLastUpdateTime();

    int getPosition();

    int getItemCount();

    int getCurrentPosition();

    @Override
    Context getContext();
}
