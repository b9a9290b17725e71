/*
 * Runs background work on one shared fixed-size thread pool and hands Runnables to the Android
 * main thread through a static Handler bound to the main Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * The pool never has fewer than five threads; with 4 cores, max(4, 5) gives 5, and with 8
     * cores it gives 8.
     */
    private static final int POOL_SIZE = Math.max(CPU_COUNT, 5);//线程池大小
    /**
     * Core and maximum sizes are equal, so the pool never grows past POOL_SIZE. Up to 128 tasks
     * wait in the queue, and beyond that the default policy throws RejectedExecutionException.
     */
    private static ThreadPoolExecutor threadPool = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(128));
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static <T> Future<T> submitTask(Callable<T> callable) {
        return threadPool.submit(callable);
    }

    public static void executeThenPostToMain(final Runnable runnable) {
        // The pool thread only posts; the runnable itself still runs on the main thread, after a
        // hop through the pool.
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (mainHandler != null)
                    mainHandler.post(runnable);
            }
        });
    }

    public static void runOnMainThread(Runnable runnable) {
        // Runs inline when the caller is already on the main thread, so the work is not re-queued
        // behind pending messages.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else if (mainHandler != null) {
            mainHandler.post(runnable);
        }
    }

    public static void execute(Runnable runnable) {
        if (threadPool != null)
            threadPool.execute(runnable);
    }


}
