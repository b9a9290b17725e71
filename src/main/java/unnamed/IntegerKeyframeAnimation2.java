/*
 * Integer keyframe animation. A value comes from the value holder when one is set and returns
 * non-null; otherwise it is a linear interpolation between the keyframe's start and end. For
 * example, start 10, end 20 and progress 0.5 give 15.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation2
  extends KeyframeAnimation<Integer>
{
  public IntegerKeyframeAnimation2(List<Keyframe<Integer>> keyframes)
  {
    super(keyframes);
  }
  
  int interpolateValue(Keyframe<Integer> keyframe, float keyframeProgress)
  {
    // Both ends are required even when a value holder would supply the result, because the check
    // runs first.
    if ((keyframe.startValue == null) || (keyframe.endValue == null)) {
      throw new IllegalStateException("Missing values for keyframe.");
    }
    if (valueHolder != null)
    {
      Integer value = (Integer)valueHolder.getValueInternal(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, keyframeProgress, getLinearProgress(), getOverallProgress());
      if (value != null) {
        return value.intValue();
      }
    }
    return MathUtils.lerp(keyframe.getStartValue(), keyframe.getEndValue(), keyframeProgress);
  }
  
  @Override
  Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress)
  {
    return Integer.valueOf(interpolateValue(keyframe, keyframeProgress));
  }
  
  /**
   * Calls interpolateValue directly to get a primitive int, avoiding the boxing done in getValue.
   */
  public int getCurrentValue()
  {
    return interpolateValue(getCurrentKeyframe(), getCurrentProgress());
  }
}
