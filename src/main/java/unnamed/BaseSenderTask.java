package unnamed;

/**
 * A repeating job of the event sender, built with the sender's context: its work, whether it runs
 * again, the delay before its next run and the delays between retries after a failed run.
 */
public abstract class BaseSenderTask {
    protected final AppContext context;

    public BaseSenderTask(AppContext context) {
        this.context = context;
    }

    /** One run; false when it failed and is to be retried. */
    public abstract boolean execute();

    public abstract boolean isRepeatable();

    public abstract long getDelayMillis();

    public abstract long[] getRetryIntervals();

    public abstract String getName();
}
