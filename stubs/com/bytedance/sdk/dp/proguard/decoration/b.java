// Stand-in for the content SDK's scrambled horizontal divider decoration (proguard.decoration.b).
package com.bytedance.sdk.dp.proguard.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class b extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private int width;

    /** A divider of the given width (px) between items. */
    public b(int width) {
        this.width = width;
    }

    /** Divider colour. */
    public void Ꮿ(int color) { paint.setColor(color); }
    /** Divider width in px. */
    public void ᜡ(int width) { this.width = width; }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, pos >= 0 && parent.getAdapter() != null && pos < parent.getAdapter().getItemCount() - 1 ? width : 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View v = parent.getChildAt(i);
            c.drawRect(v.getRight(), v.getTop(), v.getRight() + width, v.getBottom(), paint);
        }
    }
}
