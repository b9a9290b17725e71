// Stand-in for the content SDK's RecyclerScrollListener: reports scrolling and reaching the list's end.
package com.bytedance.sdk.dp.host.core.view.rv;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    protected int getThreshold() {
        return 3;
    }

    protected void onReachBottom() {
    }

    protected void onScrolled() {
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        onScrolled();
        if (dy > 0 && LoadMoreScrollListener.nearEnd(recyclerView, getThreshold())) onReachBottom();
    }
}
