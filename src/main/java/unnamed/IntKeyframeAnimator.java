package unnamed;

import java.util.List;

/**
 * A {@link KeyframeAnimation2 Keyframe Animation} for {@link Integer Integers}.
 */
public class IntKeyframeAnimator extends KeyframeAnimation2<Integer, Integer> {

    public IntKeyframeAnimator(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public AnimatableValue<Integer, Integer> createAnimatable() {
        // Each call builds a new animation over the same keyframe list.
        return new IntegerKeyframeAnimation2(keyframes);
    }
}
