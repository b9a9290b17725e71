package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation3 extends KeyframeAnimation2<Integer, Integer> {

  public IntegerKeyframeAnimation3(List<KeyframeItem<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public ValueAnimation<Integer, Integer> createAnimation() {
    // Each call builds a new IntegerValueAnimation over the same keyframes list.
    return new IntegerValueAnimation(keyframes);
  }
}
