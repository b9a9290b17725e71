package unnamed;

public class BounceEaseIn extends com.daimajia.easing.uca6 {
    private BounceEaseOut bounce;

    @Override
    public Float ₰(float time, float begin, float change, float duration) {
        // Bounce-out mirrored in time and value; time 0 yields begin.
        return change - bounce.₰(duration - time, 0, change, duration) + begin;
    }
}
