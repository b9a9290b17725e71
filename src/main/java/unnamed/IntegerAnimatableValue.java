/*
 * Holds a list of Integer keyframes and builds an IntegerValueAnimation from them whenever an
 * animation is requested.
 */
package unnamed;

import java.util.List;

public class IntegerAnimatableValue extends KeyframeAnimation2<Integer, Integer> {

  public IntegerAnimatableValue(List<KeyframeItem<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public ValueAnimation<Integer, Integer> createAnimation() {
    return new IntegerValueAnimation(keyframes);
  }
}
