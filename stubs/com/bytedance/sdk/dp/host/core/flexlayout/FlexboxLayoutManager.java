// Stand-in for the content SDK's flexlayout.FlexboxLayoutManager: lays items out in rows that wrap.
package com.bytedance.sdk.dp.host.core.flexlayout;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Items go left to right and wrap to a new row when the row is full (flex-direction row, flex-wrap wrap). */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    private int flexDirection;
    private int flexWrap = 1;
    private int justifyContent;

    public FlexboxLayoutManager(Context context) {
    }

    /** Wrap mode (0 none, 1 wrap). */
    public void ᓒ(int wrap) { flexWrap = wrap; requestLayout(); }
    /** Direction (0 row). */
    public void ᗊ(int direction) { flexDirection = direction; requestLayout(); }
    /** Justify content (0 flex-start). */
    public void ᠪ(int justify) { justifyContent = justify; requestLayout(); }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, 0, 0);
            int w = getDecoratedMeasuredWidth(v);
            int h = getDecoratedMeasuredHeight(v);
            if (flexWrap != 0 && x + w > getPaddingLeft() + width && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(v, x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
