/*
 * Circular ease-out: with t = time/duration - 1, it returns end·sqrt(1 - t²) + start, giving start
 * at time 0 and start + end at duration.
 */
package unnamed;

import com.daimajia.easing.BaseEasingMethod;

public class CircEaseOut2 extends BaseEasingMethod {
    public CircEaseOut2(float duration) {
        super(duration);
    }


    @Override
    public Float calculate(float time, float start, float end, float duration) {
        float t = time / duration - 1;
        return end * (float) Math.sqrt(1 - t * t) + start;
    }

}
