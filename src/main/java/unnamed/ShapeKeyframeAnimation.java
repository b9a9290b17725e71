/*
 * Interpolates a FloatSize between a keyframe's start and end sizes, blending width and height
 * each with MathUtils.lerp at keyframeProgress, unless a value callback supplies a result.
 */
package unnamed;

import java.util.List;

public class ShapeKeyframeAnimation extends KeyframeAnimation<FloatSize> {
    // Reused to prevent allocations.
    private final FloatSize shapeValue = new FloatSize();

    public ShapeKeyframeAnimation(List<Keyframe<FloatSize>> keyframes) {
        super(keyframes);
    }

    @Override
    public FloatSize getValue(Keyframe<FloatSize> keyframe, float keyframeProgress) {
        // Both end values are required; a missing one throws rather than producing a partial size.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        FloatSize startValue = keyframe.startValue;
        FloatSize endValue = keyframe.endValue;

        if (valueCallback != null) {
            FloatSize value = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, startValue, endValue, keyframeProgress, getLinearProgress(), getOverallProgress());
            if (value != null) {
                return value;
            }
        }

        shapeValue.setSize(MathUtils.lerp(startValue.getWidth(), endValue.getWidth(), keyframeProgress),
                MathUtils.lerp(startValue.getHeight(), endValue.getHeight(), keyframeProgress));

        // The same shapeValue object comes back on every call, so a caller that keeps it must copy
        // it first.
        return shapeValue;
    }
}
