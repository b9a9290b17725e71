// Stand-in for the content SDK's scrambled flex divider decoration (flexlayout.e): a gap the divider's size after each item.
package com.bytedance.sdk.dp.host.core.flexlayout;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class e extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public e(Context context) {
    }

    /** Sets the divider drawable; its intrinsic width and height are the gaps. */
    public void ᰐ(Drawable drawable) {
        divider = drawable;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) return;
        outRect.set(0, 0, Math.max(0, divider.getIntrinsicWidth()), Math.max(0, divider.getIntrinsicHeight()));
    }
}
