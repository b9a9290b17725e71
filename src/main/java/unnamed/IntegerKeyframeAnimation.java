/*
 * Keyframe animation that yields int values, either for the current keyframe and progress or for a
 * given keyframe and progress.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends KeyframeAnimation<Integer> {
  public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  public int getIntValue() {
    return getIntValue(getCurrentKeyframe(), getInterpolatedProgress());

  }

  public int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    // Both ends of the keyframe are required; a missing one throws IllegalStateException.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    if (valueCallback != null) {
      Integer value = valueCallback.getValueInternal(keyframe.startFrame,
          keyframe.endFrame,
          keyframe.startValue,
          keyframe.endValue,
          keyframeProgress,
          getLinearProgress(),
          getProgress());
      // A non-null value from the callback wins; null falls through to interpolation, where
      // progress is clamped so that 1.3 is treated as 1.
      if (value != null) {
        return value;
      }
    }

    return ValueInterpolator.interpolate(MathUtils.clamp(keyframeProgress, 0f, 1f), keyframe.startValue, keyframe.endValue);
  }

  @Override Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    return getIntValue(keyframe, keyframeProgress);
  }
}
