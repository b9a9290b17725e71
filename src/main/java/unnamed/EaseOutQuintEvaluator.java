/*
 * Quintic ease-out curve: quick change at first, slowing to rest at the end.
 */
package unnamed;

public class EaseOutQuintEvaluator extends com.daimajia.easing.BaseEasingMethod {
    public EaseOutQuintEvaluator(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float fraction, float startValue, float endValue, float duration) {
        // Fraction 0 gives t = -1 and returns startValue. Fraction equal to duration gives t = 0
        // and returns startValue plus endValue.
        float t = fraction / duration - 1.0F;
        return endValue * (t * t * t * t * t + 1.0F) + startValue;
    }
}
