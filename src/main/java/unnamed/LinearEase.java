package unnamed;

public class LinearEase extends com.daimajia.easing.uca6 {

    @Override
    public Float ₰(float time, float begin, float change, float duration) {
        // Time 5 of duration 10, begin 0, change 20 gives 10.
        return change * time / duration + begin;
    }


}
