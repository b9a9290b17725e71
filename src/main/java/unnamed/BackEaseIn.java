package unnamed;

import com.daimajia.easing.uca6;

public class BackEaseIn extends uca6
{
  private float overshoot;
  
  @Override
  public Float ₰(float time, float start, float change, float duration)
  {
    // Returns start at time 0, and start plus change at time duration.
    time /= duration;
    return Float.valueOf(change * time * time * ((1.0F + overshoot) * time - overshoot) + start);
  }
}
