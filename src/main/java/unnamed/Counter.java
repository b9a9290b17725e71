package unnamed;

/**
 * Holds a single integer value.
 */
public class Counter {

    /**
     * The current count of the counter.
     */
    private int count = 0;

    /**
     * Gets the current count of the counter.
     *
     * @return the current count
     */
    public int getCount() {
        return count;
    }

    /**
     * Sets the count of the counter to a specific value.
     *
     * @param count the value to set the count to
     */
    public void setCount(int count) {
        // Any int is accepted, including negatives, and no bounds are enforced.
        this.count = count;
    }
}
