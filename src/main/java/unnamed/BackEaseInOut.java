package unnamed;

public class BackEaseInOut extends com.daimajia.easing.BaseEasingMethod {
    public BackEaseInOut(float duration) {
        super(duration);
    }


    // overshoot amount, scaled again on every call
    private float overshoot;

    @Override
    public Float calculate(float normalizedTime, float b, float c, float d) {
        // Time is normalized to half the duration. Below 1 is the ease-in half; the rest shifts by
        // 2 for the ease-out half.
        if ((normalizedTime /= d / 2) < 1)
            return c / 2 * (normalizedTime * normalizedTime * (((overshoot *= 1.525) + 1) * normalizedTime - overshoot)) + b;
        return c / 2 * ((normalizedTime -= 2) * normalizedTime * (((overshoot *= 1.525) + 1) * normalizedTime + overshoot) + 2) + b;
    }

}
