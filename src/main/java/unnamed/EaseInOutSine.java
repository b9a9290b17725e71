/*
 * Sine ease-in-out curve: the value speeds up and then slows down between beginValue and
 * beginValue + changeValue.
 */
package unnamed;

import com.daimajia.easing.BaseEasingMethod;

/**
 * 正弦缓动（ease in out）：先加速，后减速
 */
public class EaseInOutSine extends BaseEasingMethod {
    public EaseInOutSine(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float currentTime, float beginValue, float changeValue, float duration) {
        // Example: t=0 gives beginValue, t=duration/2 gives beginValue + changeValue/2, and
        // t=duration gives beginValue + changeValue.
        return (-changeValue / 2) * ((float) Math.cos(Math.PI * currentTime / duration) - 1) + beginValue;
    }
}
