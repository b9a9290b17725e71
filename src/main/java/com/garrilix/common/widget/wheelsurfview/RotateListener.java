package com.garrilix.common.widget.wheelsurfview;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/** Hears a WheelSurfView's spin. */
public interface RotateListener {
    /** The wheel stopped with this prize (1-based) under the pointer. */
    void rotateEnd(int position, String des);

    /** The go button was tapped, before any spin. */
    void rotateBefore(ImageView goImg);

    /** Each frame of the spin. */
    void rotating(ValueAnimator valueAnimator);
}
