package unnamed;

/**
 * A task for PriorityTaskExecutor's pools. Their queue orders tasks by priority (higher first), so each
 * task is comparable.
 */
public abstract class CollectTask implements Runnable, Comparable<CollectTask> {
    protected int priority = 5;

    @Override
    public int compareTo(CollectTask other) {
        return Integer.compare(other.priority, priority);
    }
}
