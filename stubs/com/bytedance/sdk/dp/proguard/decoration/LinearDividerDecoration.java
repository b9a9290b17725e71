// Stand-in for the content SDK's LinearDividerDecoration: dividers between the rows of a list.
package com.bytedance.sdk.dp.proguard.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearDividerDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();
    private boolean drawHeader = true;
    private boolean drawLast = true;
    private int paddingStart;
    private int paddingEnd;

    public LinearDividerDecoration(int orientation) {
        this(orientation, 1, 0xFFEEEEEE);
    }

    public LinearDividerDecoration(int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        paint.setColor(color);
    }

    public void setDrawHeader(boolean draw) { drawHeader = draw; }
    public void setDrawLast(boolean draw) { drawLast = draw; }
    public void setPaddingStart(int px) { paddingStart = px; }
    public void setPaddingEnd(int px) { paddingEnd = px; }
    public void setDividerColor(int color) { paint.setColor(color); }

    private boolean has(RecyclerView parent, View view) {
        int pos = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        if (pos < 0) return false;
        if (pos == 0 && !drawHeader) return false;
        return drawLast || pos < count - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!has(parent, view)) return;
        if (orientation == LinearLayoutManager.VERTICAL) outRect.bottom = size; else outRect.right = size;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            if (!has(parent, v)) continue;
            if (orientation == LinearLayoutManager.VERTICAL) {
                c.drawRect(v.getLeft() + paddingStart, v.getBottom(), v.getRight() - paddingEnd, v.getBottom() + size, paint);
            } else {
                c.drawRect(v.getRight(), v.getTop() + paddingStart, v.getRight() + size, v.getBottom() - paddingEnd, paint);
            }
        }
    }
}
