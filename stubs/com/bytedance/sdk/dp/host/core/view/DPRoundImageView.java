// Stand-in for the content SDK's DPRoundImageView: an ImageView with rounded corners (dp radii per corner).
package com.bytedance.sdk.dp.host.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bytedance.sdk.dp.utils.DimenUtils;

public class DPRoundImageView extends ImageView {
    private final float[] radii = new float[8];
    private final Path path = new Path();

    public DPRoundImageView(Context context) {
        this(context, null);
    }

    public DPRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void set(int corner, int dp) {
        radii[corner * 2] = radii[corner * 2 + 1] = DimenUtils.dp2px(dp);
        invalidate();
    }

    public void setCornerRadius(int dp) { for (int i = 0; i < 4; i++) set(i, dp); }
    public void setCornerTopLeftRadius(int dp) { set(0, dp); }
    public void setCornerTopRightRadius(int dp) { set(1, dp); }
    public void setCornerBottomRightRadius(int dp) { set(2, dp); }
    public void setCornerBottomLeftRadius(int dp) { set(3, dp); }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
