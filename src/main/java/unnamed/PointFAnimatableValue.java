/*
 * Wraps PointF keyframes and picks their animation: a static first keyframe gives a
 * PointFKeyframeAnimation, otherwise a PathKeyframeAnimation; the value counts as static only with
 * exactly one static keyframe.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointFAnimatableValue implements AnimatablePointValue<PointF, PointF> {
    private final List<Keyframe<PointF>> keyframes;

    public PointFAnimatableValue(List<Keyframe<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public AnimatableValue<PointF, PointF> createAnimation() {
        // An empty keyframe list makes get(0) throw IndexOutOfBoundsException.
        if (keyframes.get(0).isStatic()) {
            return new PointFKeyframeAnimation(keyframes);
        } else {
            return new PathKeyframeAnimation(keyframes);
        }
    }

    @Override
    public boolean isStatic() {
        return keyframes.size() == 1 && keyframes.get(0).isStatic();
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        return keyframes;
    }
}
