// Stand-in for the content SDK's GridDividerDecoration: equal gaps between the cells of a grid.
package com.bytedance.sdk.dp.proguard.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.utils.DimenUtils;

public class GridDividerDecoration extends RecyclerView.ItemDecoration {
    private final int gapPx;

    public GridDividerDecoration(Context context) {
        this(context, 0, 1);
    }

    /** color is unused (gaps are transparent); gapDp is the gap in dp. */
    public GridDividerDecoration(Context context, int color, int gapDp) {
        this.gapPx = DimenUtils.dp2px(gapDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spans = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 2;
        int pos = parent.getChildAdapterPosition(view);
        if (pos < 0) return;
        int col = pos % spans;
        outRect.left = col * gapPx / spans;
        outRect.right = gapPx - (col + 1) * gapPx / spans;
        outRect.top = pos >= spans ? gapPx : 0;
    }
}
