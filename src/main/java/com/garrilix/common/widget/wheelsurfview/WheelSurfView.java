package com.garrilix.common.widget.wheelsurfview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * A prize wheel of eight sectors, numbered 1 to 8 clockwise from the top, under a fixed pointer at
 * the top; each sector shows its prize from the layout's android:entries (its number without them).
 * startRotate(position) spins it a few turns and stops it with that sector under the pointer.
 */
public class WheelSurfView extends View {
    private static final int SECTORS = 8;
    private static final int TURNS = 4;
    private static final long SPIN_MILLIS = 3000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path pointer = new Path();
    private RotateListener rotateListener;
    private ValueAnimator animator;
    private float angle;
    private CharSequence[] prizes;

    public WheelSurfView(Context context) {
        this(context, null);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
        prizes = a.getTextArray(0);
        a.recycle();
    }

    public void setRotateListener(RotateListener rotateListener) {
        this.rotateListener = rotateListener;
    }

    /** Spins to the sector of this prize (1-based); a spin under way is cut short. */
    public void startRotate(final int position) {
        if (animator != null) {
            animator.cancel();
        }
        float sector = 360f / SECTORS;
        float stop = 360f - ((position - 1) * sector + sector / 2f);
        float from = angle % 360f;
        animator = ValueAnimator.ofFloat(from, TURNS * 360f + stop);
        animator.setDuration(SPIN_MILLIS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            angle = (float) animation.getAnimatedValue();
            invalidate();
            if (rotateListener != null) rotateListener.rotating(animation);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && rotateListener != null) rotateListener.rotateEnd(position, null);
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) animator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f * 0.9f;
        float sector = 360f / SECTORS;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.save();
        canvas.rotate(angle, cx, cy);
        for (int i = 0; i < SECTORS; i++) {
            paint.setColor(i % 2 == 0 ? 0xFFFFD54F : 0xFFFF7043);
            canvas.drawArc(oval, -90f + i * sector, sector, true, paint);
            canvas.save();
            canvas.rotate(i * sector + sector / 2f, cx, cy);
            paint.setColor(Color.WHITE);
            String label = prizes != null && i < prizes.length ? prizes[i].toString() : String.valueOf(i + 1);
            // The label is narrowed to the sector's width where it is drawn.
            float width = 2f * radius * 0.7f * (float) Math.sin(Math.toRadians(sector / 2f)) * 0.9f;
            paint.setTextSize(radius / 6f);
            paint.setTextSize(radius / 6f * Math.min(1f, width / paint.measureText(label)));
            canvas.drawText(label, cx, cy - radius * 0.7f, paint);
            canvas.restore();
        }
        canvas.restore();
        pointer.reset();
        pointer.moveTo(cx - radius / 10f, cy - radius - radius / 10f);
        pointer.lineTo(cx + radius / 10f, cy - radius - radius / 10f);
        pointer.lineTo(cx, cy - radius + radius / 8f);
        pointer.close();
        paint.setColor(0xFFD32F2F);
        canvas.drawPath(pointer, paint);
    }
}
