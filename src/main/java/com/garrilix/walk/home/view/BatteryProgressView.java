/*
 * Draws a battery-style bar: a rounded background filled with backgroundColor, then a fill whose
 * length is progress / max, growing from the left when orientation is 0 and from the bottom
 * otherwise. Progress comes from setProgress or from an internal ValueAnimator that start() runs
 * and stop() or complete() cancel, and each change posts a redraw. onMeasure stores width and
 * height, onSizeChanged builds the clip outline from them, and onDraw uses both. After
 * setGradientColors the fill uses a cached, rotated LinearGradient.
 */
package com.garrilix.walk.home.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.garrilix.walk.R;

public class BatteryProgressView extends View {
    private float max = 100.0f;
    private float progress;
    private int progressColor;
    private int backgroundColor;
    private Paint paint;
    private RectF rect;
    private int orientation;
    private float roundRadius;
    private Path path;
    private boolean hasGradient;
    private LinearGradient gradient;
    private Matrix matrix;
    private int gradientStartColor;
    private int gradientEndColor;
    private int width, height;
    /**
     * Colours the current gradient was built with; onDraw rebuilds the shader only when the
     * requested pair differs from these.
     */
    private int cachedStartColor, cachedEndColor;
    private ValueAnimator animator;
    /**
     * Gates animator updates, so a frame delivered after stop() no longer changes progress, and
     * makes start() a no-op while a sweep is running.
     */
    private boolean running;

    public BatteryProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BatteryProgressView);
        progressColor = a.getColor(R.styleable.BatteryProgressView_bpvProgressColor, Color.GREEN);
        backgroundColor = a.getColor(R.styleable.BatteryProgressView_bpvBackgroundColor, Color.TRANSPARENT);
        orientation = a.getInt(R.styleable.BatteryProgressView_bpvOrientation, 0);
        roundRadius = a.getDimension(R.styleable.BatteryProgressView_bpvRoundRadius, 0);
        a.recycle();

        initDrawObjects();
    }

    private void initDrawObjects() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rect = new RectF();
        path = new Path();
    }

    private void setupAnimator() {
        // Sweeps 1 to 100 linearly over 3 seconds and restarts forever; values are in progress
        // units, so with a max below 100 the bar stays full for the part of each cycle above max.
        animator = ValueAnimator.ofFloat(1, 100);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(3000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> onAnimatorUpdate(animation));
    }

    private void onAnimatorUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        if (running) setProgress(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (roundRadius > 0) {
            // Keeps both fills inside the rounded outline built in onSizeChanged.
            canvas.clipPath(path);
        }
        try {
            rect.set(0, 0, width, height);

            paint.setShader(null);
            paint.setColor(backgroundColor);
            canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);

            // For example, progress 30 with max 100 on a 200-pixel-wide horizontal bar gives rate
            // 0.3 and a fill from x 0 to 60; on a 100-pixel-high vertical bar the fill runs from y
            // 70 to 100.
            float rate = progress / max;
            if (orientation == 0) {
                rect.set(0, 0, width * rate, height);
            } else {
                rect.set(0, height - height * rate, width, height);
            }

            if (rate != 0) {
                if (hasGradient) {
                    // Rebuilding only on a colour change avoids allocating a new shader on every
                    // frame while the animator redraws.
                    if (gradientStartColor != cachedStartColor || gradientEndColor != cachedEndColor) {
                        cachedStartColor = gradientStartColor;
                        cachedEndColor = gradientEndColor;
                        // The gradient runs down the y axis over two thirds of the height, and
                        // MIRROR tiling reflects it beyond that instead of clamping to the end
                        // colour.
                        gradient = new LinearGradient(0, 0, 0, height * 2 / 3, gradientStartColor, gradientEndColor, Shader.TileMode.MIRROR);
                        // The rotation, 180 degrees for horizontal and 90 for vertical about the
                        // centre, is computed from the size at the first gradient build and reused
                        // for every later rebuild.
                        if (matrix == null) {
                            matrix = new Matrix();
                            if (orientation == 0) {
                                matrix.setRotate(180, width / 2, height / 2);
                            } else {
                                matrix.setRotate(90, width / 2, height / 2);
                            }
                        }

                        gradient.setLocalMatrix(matrix);
                    }
                    paint.setColor(progressColor);
                    paint.setShader(gradient);
                } else {
                    paint.setShader(null);
                    paint.setColor(progressColor);
                }
            } else {
                // A zero rate paints the fill transparent so only the background shows.
                paint.setShader(null);
                paint.setColor(Color.TRANSPARENT);
            }

            canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // UNSPECIFIED gives 0, so the view only gets a size when its parent imposes a bound.
        if (widthSpecMode == MeasureSpec.AT_MOST || widthSpecMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = 0;
        }
        if (heightSpecMode == MeasureSpec.AT_MOST || heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = 0;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rect.set(0, 0, width, height);
        path.reset();
        path.addRoundRect(rect, roundRadius, roundRadius, Path.Direction.CW);
    }

    public synchronized void setMax(float max) {
        if (max < 0) {
            throw new IllegalArgumentException("value can not be negative");
        }
        this.max = max;
    }

    /**
     * Synchronized and using postInvalidate, so the animator or other threads can call it;
     * negatives throw and larger values clamp, e.g. 150 with max 100 becomes 100.
     */
    public synchronized void setProgress(float progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("value can not be negative");
        }
        this.progress = Math.min(progress, max);
        postInvalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void stop() {
        running = false;
        if (animator != null) animator.cancel();
    }

    /**
     * Cancels the sweep, then fills to 100, which the clamp lowers to max if max is smaller.
     */
    public void complete() {
        stop();
        setProgress(100);
    }

    public void start() {
        if (running) return;
        setupAnimator();
        running = true;
        animator.start();
    }

    public void setGradientColors(int startColor, int endColor) {
        // Nothing here resets hasGradient, so the flat progressColor fill is used only until this
        // is first called.
        hasGradient = true;
        this.gradientStartColor = startColor;
        this.gradientEndColor = endColor;
    }
}
