/*
 * Eases from b toward b + c with shrinking rebounds over four parabolic segments of normalized
 * time t / d.
 */
package unnamed;

public class BounceEaseOut extends com.daimajia.easing.BaseEasingMethod {
    public BounceEaseOut(float duration) {
        super(duration);
    }


    @Override
    public Float calculate(float t, float b, float c, float d) {
        // At t = d the last segment yields exactly b + c.
        if ((t /= d) < (1 / 2.75f)) {
            return c * (7.5625f * t * t) + b;
        } else if (t < (2 / 2.75f)) {
            return c * (7.5625f * (t -= (1.5f / 2.75f)) * t + .75f) + b;
        } else if (t < (2.5 / 2.75)) {
            return c * (7.5625f * (t -= (2.25f / 2.75f)) * t + .9375f) + b;
        } else {
            return c * (7.5625f * (t -= (2.625f / 2.75f)) * t + .984375f) + b;
        }
    }
}
