package unnamed;

import com.daimajia.easing.uca6;

public class CircEaseOut2 extends uca6 {

    @Override
    public Float ₰(float time, float start, float end, float duration) {
        // t runs from -1 to 0. When time equals duration, the result is start + end.
        float t = time / duration - 1;
        return end * (float) Math.sqrt(1 - t * t) + start;
    }

}
