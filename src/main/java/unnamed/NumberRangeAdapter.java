/*
 * Exposes the integers from min to max inclusive as adapter items.
 */
package unnamed;

/**
 * 数字[x,y]区间的适配器Adapter
 */
public class NumberRangeAdapter implements Adapter{
    private int min;
    private int max;
    public NumberRangeAdapter(int min, int max){
        this.min = min;
        this.max = max;
    }

    @Override
    public Object getItem(int position) {
        // For example, min 3 and max 7 give 5 items: position 2 yields 5, and position 5 yields 0.
        if (position < 0 || position>=getCount()) {
            return 0;
        }
        return min+position;
    }

    @Override
    public int getCount() {
        return max-min+1;
    }
}
