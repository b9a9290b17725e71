/*
 * Computes a bounce-in value by running the bounce-out curve backwards in time and mirroring it
 * within the change range.
 */
package unnamed;

public class BounceEaseIn extends com.daimajia.easing.BaseEasingMethod {
    public BounceEaseIn(float duration) {
        super(duration);
    }

    private BounceEaseOut bounce = new BounceEaseOut(mDuration);

    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        return change - bounce.calculate(duration - time, 0, change, duration) + begin;
    }
}
