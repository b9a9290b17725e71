// Stand-in for the content SDK's scrambled horizontal scroll listener (host.core.view.rv.b).
package com.bytedance.sdk.dp.host.core.view.rv;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class b extends RecyclerView.OnScrollListener {
    private int scrolledX;

    /** Scrolled distance so far, and whether the list is at its end. */
    protected void a(int scrolledX, boolean isEnd) {
    }

    /** Scrolled in a direction; position is the first visible item. */
    protected void ᴟ(boolean toRight, int position) {
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dx == 0) return;
        scrolledX += dx;
        a(scrolledX, !recyclerView.canScrollHorizontally(1));
        int first = recyclerView.getLayoutManager() instanceof LinearLayoutManager
                ? ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() : 0;
        ᴟ(dx > 0, first);
    }
}
