// Stand-in for the content SDK's MaxHeightFrameLayout: a FrameLayout no taller than a maximum.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaxHeightFrameLayout extends FrameLayout {
    private int maxHeight = Integer.MAX_VALUE;

    public MaxHeightFrameLayout(Context context) {
        this(context, null);
    }

    public MaxHeightFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(int px) {
        maxHeight = px;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                Math.min(maxHeight, MeasureSpec.getSize(heightMeasureSpec) == 0 ? maxHeight : MeasureSpec.getSize(heightMeasureSpec)),
                MeasureSpec.AT_MOST));
    }
}
