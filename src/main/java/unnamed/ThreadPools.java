/*
 * Creates executors for default, log and API work, each fixed at a size derived from the processor
 * count. The default and log factories reuse one static priority queue apiece, so every pool they
 * return drains the same pending tasks. A lazily built shared executor and a single-threaded
 * scheduler for delayed work round out the set.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {
    private static final int AVAILABLE_PROCESSORS;
    private static final int DEFAULT_POOL_SIZE;
    private static final int API_POOL_SIZE;
    private static final int LOG_POOL_SIZE;
    private static final PriorityBlockingQueue<Runnable> DEFAULT_QUEUE;
    private static final PriorityBlockingQueue<Runnable> LOG_QUEUE;

    static {
        int mProcessors = Runtime.getRuntime().availableProcessors();
        AVAILABLE_PROCESSORS = mProcessors;
        // Half the processors plus one, at least 4: 2 cores give 4, 16 give 9.
        int mDefaultPoolSize = (mProcessors / 2 + 1) < 4 ? 4 : (mProcessors / 2 + 1);
        DEFAULT_POOL_SIZE = mDefaultPoolSize;
        int mApiPoolSize = (mProcessors / 2 + 1) < 4 ? 4 : (mProcessors / 2 + 1);
        API_POOL_SIZE = mApiPoolSize;
        int mLogPoolSize = (mProcessors / 2 + 1) < 4 ? 4 : (mProcessors / 2 + 1);
        LOG_POOL_SIZE = mLogPoolSize;
        DEFAULT_QUEUE = new PriorityBlockingQueue<>();
        LOG_QUEUE = new PriorityBlockingQueue<>();
    }

    public static ThreadPoolExecutor createDefaultPool() {
        // Equal core and maximum sizes leave keep-alive nothing to reclaim; queued tasks need to
        // be Comparable for the priority queue's natural ordering.
        return new ThreadPoolExecutor(DEFAULT_POOL_SIZE, DEFAULT_POOL_SIZE, 5L,
                TimeUnit.SECONDS, DEFAULT_QUEUE,
                new NamedThreadFactory(5, "dpsdk-default-thread-"));
    }

    private static ExecutorService executor;

    /** The one shared pool, made on first use. */
    public static synchronized ExecutorService getExecutor() {
        // Synchronization ensures concurrent first calls build only one executor.
        if (executor == null) executor = ThreadPoolHelper.newExecutor();
        return executor;
    }

    public static ScheduledExecutorService createDelayPool() {
        return Executors.newSingleThreadScheduledExecutor(
                new NamedThreadFactory(1, "dpsdk-delay-thread-"));
    }

    public static ThreadPoolExecutor createLogPool() {
        return new ThreadPoolExecutor(LOG_POOL_SIZE, LOG_POOL_SIZE, 5L,
                TimeUnit.SECONDS, LOG_QUEUE,
                new NamedThreadFactory(5, "dpsdk-log-thread-"));
    }

    public static ThreadPoolExecutor createApiPool() {
        // A fresh queue per call, so API pools never share pending tasks.
        return new ThreadPoolExecutor(API_POOL_SIZE, API_POOL_SIZE, 5L,
                TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(),
                new NamedThreadFactory(5, "dpsdk-api-thread-"));
    }
}
