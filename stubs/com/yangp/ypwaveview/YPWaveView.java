// Stands in for YPWaveView (com.yangp.ypwaveview, not served): a circle filled with two moving waves up to the progress.
package com.yangp.ypwaveview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress runs from 0 to 100. The behind wave is drawn first, half a wave ahead of the front
 * one. While animating, both move sideways; a higher speed (0 to 100) moves them faster.
 */
public class YPWaveView extends View {
    private static final int MAX = 100;
    private static final long FRAME_MS = 16;
    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint behindPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final Path wave = new Path();
    private int progress;
    private int speed = 70;
    private float phase;
    private boolean animating;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!animating) {
                return;
            }
            phase += 0.02f + speed * 0.002f;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public YPWaveView(Context context) {
        this(context, null);
    }

    public YPWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frontPaint.setColor(0xFF00FF7F);
        behindPaint.setColor(0x9000FF7F);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setFrontWaveColor(int color) {
        frontPaint.setColor(color);
        invalidate();
    }

    public void setBehindWaveColor(int color) {
        behindPaint.setColor(color);
        invalidate();
    }

    public void setAnimationSpeed(int speed) {
        this.speed = Math.max(0, Math.min(100, speed));
    }

    public void startAnimation() {
        if (!animating) {
            animating = true;
            postDelayed(tick, FRAME_MS);
        }
    }

    public void stopAnimation() {
        animating = false;
        removeCallbacks(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        clip.reset();
        clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        float level = h - h * progress / (float) MAX;
        float amplitude = progress == 0 || progress == MAX ? 0 : h * 0.04f;
        drawWave(canvas, behindPaint, level, amplitude, phase + (float) Math.PI);
        drawWave(canvas, frontPaint, level, amplitude, phase);
        canvas.restore();
    }

    private void drawWave(Canvas canvas, Paint paint, float level, float amplitude, float shift) {
        int w = getWidth();
        wave.reset();
        wave.moveTo(0, getHeight());
        for (int x = 0; x <= w; x += 4) {
            wave.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * x / w + shift));
        }
        wave.lineTo(w, getHeight());
        wave.close();
        canvas.drawPath(wave, paint);
    }
}
