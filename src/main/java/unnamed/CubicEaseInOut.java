/*
 * Cubic ease-in-out curve where end acts as the total change added to start.
 */
package unnamed;

import com.daimajia.easing.BaseEasingMethod;

public class CubicEaseInOut extends BaseEasingMethod {
    public CubicEaseInOut(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float fraction, float start, float end, float
            duration) {
        // Time is rescaled by half the duration; at fraction = duration/2 the second branch gives
        // end/2 + start.
        if ((fraction /= duration / 2) < (1)) {
            return end / 2 * fraction * fraction * fraction + start;
        }
        return end / 2 * ((fraction -= 2) * fraction * fraction + 2) +
                start;
    }
}
