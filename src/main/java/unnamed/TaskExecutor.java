/*
 * Static helper that submits each non-null runnable to the shared pool from
 * ThreadPools.getExecutor() and ignores null input. Its own run method does nothing.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor implements Runnable {

    private static final ExecutorService executor = ThreadPools.getExecutor();

    static {
        ThreadPools.getExecutor();
        new AtomicInteger();
    }

    public static void execute(Runnable runnable) {
        if (runnable == null) return;
        executor.submit(runnable);
    }

    @Override
    public void run() {
    }

}
