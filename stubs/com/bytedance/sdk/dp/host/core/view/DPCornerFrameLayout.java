// Stand-in for the content SDK's DPCornerFrameLayout: a FrameLayout that clips its content to rounded corners.
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DPCornerFrameLayout extends FrameLayout {
    private final Path path = new Path();
    private float[] radii;

    public DPCornerFrameLayout(Context context) {
        this(context, null);
    }

    public DPCornerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Corner radii in px, 8 values (x/y for top-left, top-right, bottom-right, bottom-left) or 4 (one a corner). */
    public void setRadius(float[] radius) {
        if (radius != null && radius.length == 4) {
            radii = new float[]{radius[0], radius[0], radius[1], radius[1], radius[2], radius[2], radius[3], radius[3]};
        } else {
            radii = radius;
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (radii != null && radii.length == 8) {
            path.reset();
            path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
            int save = canvas.save();
            canvas.clipPath(path);
            super.dispatchDraw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.dispatchDraw(canvas);
        }
    }
}
