/*
 * Quadratic ease-in-out: it speeds up over the first half of the duration and slows down over the
 * second half.
 */
package unnamed;

public class QuadEaseInOut extends com.daimajia.easing.BaseEasingMethod {
    public QuadEaseInOut(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float currentTime, float startValue, float changeValue, float duration) {
        // Time is rescaled so that 1 marks the midpoint. For example, with start 0, change 10 and
        // duration 2, time 0.5 gives 1.25 and time 1.5 gives 8.75.
        currentTime /= duration/2;
        if (currentTime < 1){
            return changeValue/2*currentTime*currentTime+startValue;
        }
        return -changeValue/2*((--currentTime)*(currentTime-2)-1)+startValue;
    }
}
