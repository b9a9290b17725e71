/*
 * Circular ease-out: the output rises fast at first and flattens as p approaches d.
 */
package unnamed;

public class CircEaseOut extends com.daimajia.easing.BaseEasingMethod {
    public CircEaseOut(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float p, float b, float c, float d) {
        return c * (float) Math.sqrt(1 - (p = p / d - 1) * p) + b;
    }
}
