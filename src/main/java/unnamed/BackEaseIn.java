/*
 * Back-in easing: the value first dips below start, then speeds up to reach start + change when
 * time equals duration.
 */
package unnamed;

import com.daimajia.easing.BaseEasingMethod;

public class BackEaseIn extends BaseEasingMethod
{
    public BackEaseIn(float duration) {
        super(duration);
    }

  private float overshoot = 1.70158F;
  
  @Override
  public Float calculate(float time, float start, float change, float duration)
  {
    time /= duration;
    // With t = 1 the factor is (1 + s) - s = 1, giving start + change.
    return Float.valueOf(change * time * time * ((1.0F + overshoot) * time - overshoot) + start);
  }
}
