/*
 * Circular ease-in-out curve that moves slowly at both ends and fastest in the middle.
 */
package unnamed;

public class CircEaseInOut extends com.daimajia.easing.BaseEasingMethod {
    public CircEaseInOut(float duration) {
        super(duration);
    }


    @Override
    public Float calculate(float time, float start, float change,
                                        float duration) {
        // t runs from 0 to 2 across the duration; for example, time = duration gives t - 2 = 0 and
        // returns start + change.
        float t = time / (duration / 2);
        if (t < 1) {
            return (-change / 2.0f) * ((float) Math.sqrt(1 - t * t) - 1) + start;
        }
        t -= 2;
        return (change / 2.0f) * ((float) Math.sqrt(1 - t * t) + 1) + start;
    }
}
