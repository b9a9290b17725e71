package unnamed;

import com.daimajia.easing.uca6;

public class SineEaseOut extends uca6 {

  @Override
  public Float ₰(float time, float start, float end, float duration) {
    // At half duration sin(π/4) ≈ 0.707, so the result is start + 0.707 × end.
    return end * (float) Math.sin(time/duration * (Math.PI/2)) + start;
  }
}
