// Stand-in for the content SDK's LoadMoreScrollListener: calls onLoadMore when a list scrolls near its end.
package com.bytedance.sdk.dp.host.core.view.rv;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    /** Items from the end at which loading starts. */
    protected int getThreshold() {
        return 3;
    }

    protected void onLoadMore() {
    }

    static boolean nearEnd(RecyclerView rv, int threshold) {
        RecyclerView.LayoutManager lm = rv.getLayoutManager();
        if (lm == null || lm.getItemCount() == 0 || lm.getChildCount() == 0) return false;
        View last = lm.getChildAt(lm.getChildCount() - 1);
        return last != null && lm.getPosition(last) >= lm.getItemCount() - 1 - threshold;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if ((dx != 0 || dy != 0) && nearEnd(recyclerView, getThreshold())) onLoadMore();
    }
}
