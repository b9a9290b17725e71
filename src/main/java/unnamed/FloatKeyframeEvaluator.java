/*
 * Evaluates float keyframes. It returns a value-callback result when a callback is set and gives
 * non-null, and otherwise returns MathUtils.lerp of the keyframe's start and end values.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeEvaluator extends KeyframeAnimation<Float> {

    public FloatKeyframeEvaluator(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    float evaluateKeyframe(Keyframe<Float> keyframe, float linearKeyframeProgress) {
        // A missing start or end value throws before the callback or interpolation runs.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        // The callback also gets the current linear progress and the overall progress. A null
        // result falls back to lerp.
        if (valueCallback != null) {
            Float value = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, linearKeyframeProgress, getLinearCurrentKeyframeProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }
        return MathUtils.lerp(keyframe.startValue, keyframe.endValue, linearKeyframeProgress);
    }

    @Override
    Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        return evaluateKeyframe(keyframe, keyframeProgress);
    }

    public float getCurrentValue() {
        // Evaluates the current keyframe at its interpolated progress, not its linear progress.
        return evaluateKeyframe(getCurrentKeyframe(), getInterpolatedKeyframeProgress());
    }
}
