package unnamed;

public class EaseOutQuintEvaluator extends com.daimajia.easing.uca6 {
    @Override
    public Float ₰(float fraction, float startValue, float endValue, float duration) {
        // Quintic ease-out. For example, fraction 0.5 with duration 1 gives a factor of 0.96875
        // applied to endValue.
        float t = fraction / duration - 1.0F;
        return endValue * (t * t * t * t * t + 1.0F) + startValue;
    }
}
