// Stand-in for the content SDK's rv.ScrollListener: reports scroll start, reaching the top and reaching the end.
package com.bytedance.sdk.dp.host.core.view.rv;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollListener extends RecyclerView.OnScrollListener {
    protected int getThreshold() {
        return 3;
    }

    protected void onBottomReached() {
    }

    protected void onScrollStart() {
    }

    protected void onScrollTop() {
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) onScrollStart();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1)) onScrollTop();
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy > 0 && LoadMoreScrollListener.nearEnd(recyclerView, getThreshold())) onBottomReached();
    }
}
