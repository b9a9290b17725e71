// Stand-in for the content SDK's DPMusicLayout: the spinning music disc on a draw video.
package com.bytedance.sdk.dp.host.core.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class DPMusicLayout extends FrameLayout {
    private final ImageView icon;
    private final ObjectAnimator rotation;

    public DPMusicLayout(Context context) {
        this(context, null);
    }

    public DPMusicLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        rotation = ObjectAnimator.ofFloat(icon, "rotation", 0f, 360f);
        rotation.setDuration(4000);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
    }

    public ImageView getIconView() { return icon; }

    public void start() {
        if (rotation.isPaused()) rotation.resume(); else if (!rotation.isStarted()) rotation.start();
    }

    public void pause() { rotation.pause(); }

    public void reset() {
        rotation.cancel();
        icon.setRotation(0f);
    }
}
