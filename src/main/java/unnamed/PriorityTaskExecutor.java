/*
 * Process-wide task runner. The first getInstance call builds the thread pools and keeps the
 * default one, and execute hands each non-null task to that pool.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * ================================================
 * 任务执行器（单例）
 *
 * ================================================
 */
public class PriorityTaskExecutor {
    private static volatile PriorityTaskExecutor instance;

    private static volatile ThreadPoolExecutor executor;

    static {
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }

    private PriorityTaskExecutor() {
        ThreadPools.createLogPool();
        executor = ThreadPools.createDefaultPool();
        ThreadPools.createDelayPool();
    }


    public static PriorityTaskExecutor getInstance() {
        // Double-checked locking: the volatile field makes the fully constructed instance visible
        // to other threads.
        if (instance == null) {
            synchronized (PriorityTaskExecutor.class) {
                if (instance == null) {
                    instance = new PriorityTaskExecutor();
                }
            }
        }
        return instance;
    }

    /**
     * 执行任务: 提交到默认线程池
     *
     * @param task 待执行的任务
     */
    public void execute(CollectTask task) {
        if (task == null) {
            return;
        }
        // If the default pool is null, the task is dropped without an error.
        if (executor != null) {
            executor.execute(task);
        }
    }

}
