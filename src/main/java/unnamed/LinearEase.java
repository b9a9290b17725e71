/*
 * Linear easing that moves from begin to begin+change in equal steps. For example, halfway through
 * the duration it gives begin+change/2.
 */
package unnamed;

public class LinearEase extends com.daimajia.easing.BaseEasingMethod {
    public LinearEase(float duration) {
        super(duration);
    }


    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        return change * time / duration + begin;
    }


}
