// Stands in for GuideView's Guide (com.binioter.guideview, not served; the callers name it u13ef): a mask over the activity with a hole round the target and the components beside it.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class u13ef {
    private final GuideBuilder builder;
    private MaskView mask;

    u13ef(GuideBuilder builder) {
        this.builder = builder;
    }

    /** Shows the guide over the activity's window. */
    public void ᯁ(Activity activity) {
        if (mask != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        mask = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (u20b0 component : builder.components) {
            View view = component.₰(inflater);
            view.setTag(component);
            mask.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        decor.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    /** Takes the guide down; the flag (animate the exit) has no effect here. */
    public void Ꮿ(boolean animate) {
        if (mask == null) {
            return;
        }
        if (mask.getParent() instanceof ViewGroup) {
            ((ViewGroup) mask.getParent()).removeView(mask);
        }
        mask = null;
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }

    private final class MaskView extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF target = new RectF();
        private final float density;

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            paint.setColor(builder.alpha << 24);
            density = getResources().getDisplayMetrics().density;
        }

        private void findTarget() {
            target.setEmpty();
            if (builder.targetView == null) {
                return;
            }
            int[] own = new int[2];
            int[] at = new int[2];
            getLocationInWindow(own);
            builder.targetView.getLocationInWindow(at);
            target.set(at[0] - own[0] - builder.padding, at[1] - own[1] - builder.padding,
                    at[0] - own[0] + builder.targetView.getWidth() + builder.padding,
                    at[1] - own[1] + builder.targetView.getHeight() + builder.padding);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            findTarget();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                u20b0 c = (u20b0) child.getTag();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                float x;
                float y;
                switch (c.ದ()) {
                    case 1: x = target.left - w; y = fitY(c.ᴟ(), h); break;
                    case 2: x = target.right; y = fitY(c.ᴟ(), h); break;
                    case 3: x = fitX(c.ᴟ(), w); y = target.bottom; break;
                    case 4: x = fitX(c.ᴟ(), w); y = target.top - h; break;
                    default: x = target.centerX() - w / 2f; y = target.centerY() - h / 2f; break;
                }
                x += c.Ꮿ() * density;
                y += c.ᰐ() * density;
                child.layout((int) x, (int) y, (int) x + w, (int) y + h);
            }
        }

        private float fitX(int fit, int w) {
            return fit == 16 ? target.left : fit == 32 ? target.right - w : target.centerX() - w / 2f;
        }

        private float fitY(int fit, int h) {
            return fit == 16 ? target.top : fit == 32 ? target.bottom - h : target.centerY() - h / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!target.isEmpty()) {
                if (builder.graphStyle == 1) {
                    path.addCircle(target.centerX(), target.centerY(), Math.max(target.width(), target.height()) / 2f, Path.Direction.CCW);
                } else {
                    path.addRoundRect(target, builder.corner, builder.corner, Path.Direction.CCW);
                }
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                boolean onTarget = target.contains(event.getX(), event.getY());
                if (builder.listener != null) {
                    if (onTarget && builder.targetClickable) builder.listener.ದ();
                    else builder.listener.ᴟ();
                }
                if (builder.autoDismiss) {
                    Ꮿ(false);
                }
            }
            return true;
        }
    }
}
