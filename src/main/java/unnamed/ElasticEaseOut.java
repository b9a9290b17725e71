/*
 * Elastic ease-out: the value overshoots begin + change and swings back with shrinking amplitude,
 * landing exactly on begin + change at the end.
 */
package unnamed;

import com.daimajia.easing.BaseEasingMethod;

public class ElasticEaseOut extends BaseEasingMethod {
    public ElasticEaseOut(float duration) {
        super(duration);
    }


    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        if (time == 0)
            return begin;

        if ((time /= duration) == 1)
            return (begin + change);

        // Example with duration 1 at half time: p is 0.3, s 0.075, the sine term is 0.5, giving
        // begin + change × (1 + 0.03125 × 0.5).
        float p = duration * .3f;
        float s = p / 4;

        return (float) Math.pow(2, -10 * time)
                * change
                * (float) Math.sin((time * duration - s)
                                   * (2 * (float) Math.PI) / p)
                + change
                + begin;
    }
}
