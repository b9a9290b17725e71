/*
 * Sine ease-out: returns end·sin(π/2·time/duration) + start, rising from start at time 0 to start
 * + end at duration.
 */
package unnamed;

import com.daimajia.easing.BaseEasingMethod;

public class SineEaseOut extends BaseEasingMethod {
    public SineEaseOut(float duration) {
        super(duration);
    }


  @Override
  public Float calculate(float time, float start, float end, float duration) {
    return end * (float) Math.sin(time/duration * (Math.PI/2)) + start;
  }
}
