/*
 * Exponential ease-out: returns b + c*(1 - 2^(-10t/d)), snapping to exactly b + c when t equals d.
 */
package unnamed;

public class ExpoEaseOut extends com.daimajia.easing.BaseEasingMethod {
    public ExpoEaseOut(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float t, float b, float c, float d) {
        return (t == d) ? b + c : ((c) * (-(float) Math.pow(2, -10 * t / d) + 1)) + b;
    }
}
