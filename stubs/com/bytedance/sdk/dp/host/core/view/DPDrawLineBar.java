// Stand-in for the content SDK's DPDrawLineBar: the thin loading line under a buffering video.
package com.bytedance.sdk.dp.host.core.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DPDrawLineBar extends View {
    private ValueAnimator animator;

    public DPDrawLineBar(Context context) {
        this(context, null);
    }

    public DPDrawLineBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x80FFFFFF);
    }

    public void start() {
        stop();
        setVisibility(VISIBLE);
        animator = ValueAnimator.ofFloat(0.1f, 1f);
        animator.setDuration(600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> setScaleX((Float) a.getAnimatedValue()));
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        setVisibility(GONE);
    }

    public void release() {
        stop();
    }
}
