/*
 * Animates a point whose x and y come from two separate float animations that share one progress
 * value. setProgress advances both dimensions, stores their current values in currentPoint and
 * notifies listeners. getValue returns that point unless a value holder is set for a dimension. In
 * that case, the holder's interpolate recomputes the coordinate from the dimension's current
 * keyframe. The base class receives an empty keyframe list, so keyframe data comes from xDimension
 * and yDimension.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.Collections;

public class SplitDimensionPathAnimation extends AnimatableValue<PointF, PointF> {
    public SplitDimensionPathAnimation(AnimatableValue<Float, Float> xAnimation,
                                       AnimatableValue<Float, Float> yAnimation) {
        // super must run before the dimensions are assigned. The setProgress call at the end fills
        // currentPoint before any read.
        super(Collections.<Keyframe<PointF>>emptyList());
        this.xDimension = xAnimation;
        this.yDimension = yAnimation;
        setProgress(getStartProgress());
    }

    @Nullable
    protected ValueHolder<Float> xAnimation;
    @Nullable protected ValueHolder<Float> yAnimation;
    /**
     * currentPoint holds the plain dimension values from the last setProgress. It is the fallback
     * when a holder is absent or its dimension has no keyframe.
     */
    private final PointF currentPoint = new PointF();
    /**
     * tempPoint is reused by every getValue call, so callers receive the same instance and must
     * copy it to keep a value.
     */
    private final PointF tempPoint = new PointF();
    private final AnimatableValue<Float, Float> xDimension;
    private final AnimatableValue<Float, Float> yDimension;

    @Override
    PointF getValue(Keyframe<PointF> keyframe, float ignored) {
        // The keyframe argument is unused; the values come from xDimension and yDimension.
        Float x = null;
        if (xAnimation != null) {
            Keyframe<Float> keyframeFloat = xDimension.getKeyframe();
            if (keyframeFloat != null) {
                float xProgress = xDimension.getProgress();
                // A keyframe without an end value interpolates from its start value to itself.
                Float keyframeEndValue = keyframeFloat.endValue == null ? keyframeFloat.startValue : keyframeFloat.endValue;
                x = xAnimation
                        .interpolate(keyframeFloat.startValue, keyframeEndValue, keyframeFloat.startFrame,
                                keyframeFloat.pathEffect, ignored, ignored, xProgress);
            }
        }

        Float y = null;
        if (yAnimation != null) {
            Keyframe<Float> keyframeFloat = yDimension.getKeyframe();
            if (keyframeFloat != null) {
                float yProgress = yDimension.getProgress();
                Float keyframeEndValue = keyframeFloat.endValue == null ? keyframeFloat.startValue : keyframeFloat.endValue;
                y = yAnimation
                        .interpolate(keyframeFloat.startValue, keyframeEndValue, keyframeFloat.startFrame,
                                keyframeFloat.pathEffect, ignored, ignored, yProgress);
            }
        }

        // Coordinates are merged independently. For example, holder x 5 with no y holder and
        // currentPoint (2,3) gives (5,3).
        if (x == null) {
            tempPoint.set(currentPoint.x, 0f);
        } else {
            tempPoint.set(x, 0f);
        }

        if (y == null) {
            tempPoint.set(tempPoint.x, currentPoint.y);
        } else {
            tempPoint.set(tempPoint.x, y);
        }

        return tempPoint;
    }

    public void setXAnimation(@Nullable ValueHolder<Float> xAnimation) {
        if (this.xAnimation != null) {
            this.xAnimation.addListener(null);
        }

        this.xAnimation = xAnimation;
        if (xAnimation == null) return;
        xAnimation.addListener(this);
    }

    @Override
    public PointF getCurrentValue() {
        // The keyframe argument is unused, and 0 reaches interpolate as both ignored time
        // arguments.
        return getValue(null, 0);
    }

    @Override
    public void setProgress(float progress) {
        // Both dimensions advance before their current values are read into currentPoint, and
        // listeners run afterward so they see the updated point.
        xDimension.setProgress(progress);
        yDimension.setProgress(progress);
        currentPoint.set(xDimension.getCurrentValue(), yDimension.getCurrentValue());
        // Notify listeners that the value changed.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    public void setYAnimation(@Nullable ValueHolder<Float> yAnimation) {
        if (this.yAnimation != null) {
            this.yAnimation.addListener(null);
        }

        this.yAnimation = yAnimation;
        if (yAnimation == null) return;
        yAnimation.addListener(this);
    }
}
