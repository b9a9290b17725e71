/*
 * Draws a water fill whose level is progress divided by max, as two horizontally scrolling sine
 * waves clipped to a rectangle with a curved bottom. onSizeChanged builds one full sine period
 * across the width, the clip path and the scroll speeds; onDraw rotates that curve by two offsets,
 * paints one vertical line per pixel column for each wave, advances the offsets and invalidates
 * itself again while waveHeight is positive. startWave separately drives progress from 3 to 100 in
 * repeating 3.5-second cycles, and stopWave pauses that.
 */
package com.garrilix.walk.home.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.garrilix.walk.R;

public class WaveProgressView extends View {
    private final int defaultColor = Color.parseColor("#a1ccf2");  // 水的默认颜色
    private int waveColor; // 水颜色

    protected Context context;

    private Path wavePath;
    private int viewWidth;
    private int viewHeight;
    /**
     * Amplitude in pixels; baseWave values span from -2 times this up to 0, so wave crests sit at
     * or below the fill line.
     */
    private float waveHeight; // 波浪高度
    /**
     * Pixels the second wave shifts per frame, scaled by view width relative to 330dp.
     */
    private int speed2;
    /**
     * Pixels the first wave shifts per frame; see onSizeChanged for the scaling.
     */
    private int speed1;


    private float[] baseWave; // 波浪的基本曲线（范围：0~控件宽）
    private float[] firstWavePoints; // 第1个波浪，由baseWave按offset1错位得到
    private float[] secondWavePoints; // 第2个波浪，由baseWave按offset2错位得到
    private int offset1; // 第1个波浪的缓存偏移距离（做动画）
    private int offset2; // 第2个波浪的缓存偏移距离（做动画）

    private Paint firstPaint, secondPaint;
    private int max;
    private int progress;

    public WaveProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private ValueAnimator animator;
    private boolean paused;
    private Runnable repeatListener;

    private void setupAnimator() {
        // Progress runs linearly from 3 to 100 each cycle and the float is truncated to int, for
        // example 57.8 becomes 57.
        animator = ValueAnimator.ofFloat(3, 100);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(3500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float ff = (float) animation.getAnimatedValue();
                // Updates that arrive after stopWave are ignored, so progress stays where it
                // stopped.
                if (!paused) {
                    setProgress((int) ff);
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // The runnable runs once per cycle and is read at each repeat, so it can be set
                // before or after startWave.
                if (repeatListener != null) {
                    repeatListener.run();
                }
            }
        });

    }

    private void updateWavePoints() {
        // Rotates baseWave left by the offset. For width 5 and offset 2, [a,b,c,d,e] becomes
        // [c,d,e,a,b]. onDraw keeps each offset between 0 and the width, so both copy lengths stay
        // valid.
        System.arraycopy(baseWave, offset1, firstWavePoints, 0, (baseWave.length - offset1));
        System.arraycopy(baseWave, 0, firstWavePoints, baseWave.length - offset1, offset1);

        System.arraycopy(baseWave, offset2, secondWavePoints, 0, (baseWave.length - offset2));
        System.arraycopy(baseWave, 0, secondWavePoints, baseWave.length - offset2, offset2);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WaveProgressView);

        waveColor = ta.getColor(R.styleable.WaveProgressView_wave_color, defaultColor);
        max = ta.getInt(R.styleable.WaveProgressView_wave_max, 100);//最大值100
        // Without the attribute the default is 15 raw pixels, not 15dp.
        waveHeight = ta.getDimension(R.styleable.WaveProgressView_wave_height, 15);

        wavePath = new Path();

        firstPaint = new Paint();
        firstPaint.setStyle(Paint.Style.FILL);
        firstPaint.setColor(waveColor);
        firstPaint.setAntiAlias(false);

        PaintFlagsDrawFilter pdf = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        secondPaint = new Paint();
        secondPaint.setStyle(Paint.Style.FILL);
        secondPaint.setColor(waveColor);
        secondPaint.setAntiAlias(false);

        PorterDuffXfermode xFerMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);
        Paint srcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        int p = ta.getInt(R.styleable.WaveProgressView_wave_progress, 0);
        // Starting progress comes from the attribute and defaults to 0, which means an empty view.
        setProgress(p);

        ta.recycle();
    }


    private int dpToPx(Context context,float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();
        canvas.clipPath(wavePath);//用wavePath裁切

        updateWavePoints();
        // Fill line from the top. For example, progress 50, max 100 and height 200 give startY =
        // 200 - 0.5 * 200 = 100.
        float p = (float) progress / (float) max;

        float startY = viewHeight - p * viewHeight;
        for (int i = 0; i < viewWidth; i++) {
            // Each column is filled from the wave's surface down to the bottom; the second wave is
            // painted over the first.
            canvas.drawLine(i, startY - firstWavePoints[i], i, viewHeight, firstPaint);
        }
        for (int i = 0; i < viewWidth; i++) {
            canvas.drawLine(i, startY - secondWavePoints[i], i, viewHeight, secondPaint);
        }

        canvas.restore();

        offset1 += speed1;
        offset2 += speed2;
        // After these checks offset1 lies in [0, width) and offset2 in [0, width]; an offset equal
        // to the width only produces a zero-length first copy.
        if (offset1 >= viewWidth) {
            offset1 = 0;
        }
        if (offset2 > viewWidth) {
            offset2 = 0;
        }
        // The view keeps redrawing every frame whether or not the animator runs; the animator only
        // changes progress.
        if (waveHeight > 0) {
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 矩形的宽高
        viewWidth = w;
        viewHeight = h;

        baseWave = new float[viewWidth];
        firstWavePoints = new float[viewWidth];
        secondWavePoints = new float[viewWidth];
        offset1 = 0;
        offset2 = 0;


        // One full sine period across the width makes the curve meet itself where the rotation
        // wraps, so scrolling shows no seam.
        float omega = (float) (Math.PI * 2f / viewWidth); // 角速度
        // 初始化baseWave
        for (int i = 0; i < viewWidth; i++) {
            baseWave[i] = (float) (waveHeight * Math.sin(omega * i) - waveHeight);
        }

        // 裁切路径：底边为弧形的矩形
        wavePath.reset();
        // The top edge spans the full width, the sides run down to height - 15, and a quadratic
        // curve with its control point at height + 15 bows the bottom edge down through the
        // middle.
        wavePath.moveTo(0, 0);
        wavePath.lineTo(viewWidth, 0);
        wavePath.lineTo(viewWidth, viewHeight - 15);
        wavePath.quadTo(viewWidth / 2f, viewHeight + 15, 0, viewHeight - 15);
        wavePath.close();

        Rect rect = new Rect(0, 0, viewWidth, viewHeight);
        // Integer math multiplies before dividing. At density 3 and width 990px, speed1 = 12 * 990
        // / 990 = 12 and speed2 = 18; a narrower view scrolls proportionally fewer pixels.
        speed1 = dpToPx(context,4) * viewWidth / dpToPx(context,330);
        speed2 = dpToPx(context,6) * viewWidth / dpToPx(context,330);
    }

    public void setAnimatorReplaceListener(Runnable runnable) {
        this.repeatListener = runnable;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    @SuppressLint("DefaultLocale")
    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    public void setWaveColor(int color) {
        // Sets both waves to one color; setWaveColors sets them separately.
        firstPaint.setColor(color);
        secondPaint.setColor(color);
        invalidate();
    }

    public void startWave() {
        // Each start replaces the animator with a fresh one, after cancelling any running one.
        if (animator != null) {
            animator.cancel();
        }
        setupAnimator();
        paused = false;
        animator.start();
    }

    public void stopWave() {
        // The flag is set before cancelling, so no update after this point changes progress.
        paused = true;
        if (animator != null) {
            animator.cancel();
        }
    }

    public void setWaveColors(int firstColor, int secondColor) {
        firstPaint.setColor(firstColor);
        secondPaint.setColor(secondColor);
        invalidate();
    }

    public boolean isWaving() {
        // True only between startWave and stopWave while the animator is actually running.
        return !paused && animator != null && animator.isRunning();
    }

}
