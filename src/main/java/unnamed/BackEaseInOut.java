package unnamed;

public class BackEaseInOut extends com.daimajia.easing.BaseEasingMethod {
    public BackEaseInOut(float duration) {
        super(duration);
    }


    // overshoot amount
    private float overshoot = 1.70158F;

    @Override
    public Float calculate(float normalizedTime, float b, float c, float d) {
        // Time is normalized to half the duration. Below 1 is the ease-in half; the rest shifts by
        // 2 for the ease-out half.
        // The overshoot is scaled by 1.525 for the in-out curve, each call from the same value.
        float s = overshoot * 1.525F;
        if ((normalizedTime /= d / 2) < 1)
            return c / 2 * (normalizedTime * normalizedTime * ((s + 1) * normalizedTime - s)) + b;
        return c / 2 * ((normalizedTime -= 2) * normalizedTime * ((s + 1) * normalizedTime + s) + 2) + b;
    }

}
