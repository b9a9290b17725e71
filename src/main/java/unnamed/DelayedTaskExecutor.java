/*
 * Runs tasks on one shared thread pool, either at once or after a delay. Delayed tasks are timed
 * by a handler on its own HandlerThread, created on the first postDelayed. When a message comes
 * due, the handler passes its callback to the same pool, so the handler thread only keeps time and
 * never runs task code. removeCallbacks cancels pending delayed tasks and does nothing before the
 * handler exists.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.ExecutorService;

public class DelayedTaskExecutor {
    private static final ExecutorService executor = ThreadPoolHelper.newExecutor();
    private static InternalHandler handler;

    public static void execute2(Runnable r) {
        executor.execute(r);
    }

    public static void postDelayed(Runnable r, long delayed) {
        initHandler();
        handler.postDelayed(r, delayed);
    }

    /**
     * delete handler message
     *
     * @param r task runnable
     */
    public static void removeCallbacks(Runnable... r) {
        for (int i = 0; i < r.length; ++i) {
            if (handler != null) {
                handler.removeCallbacks(r[i]);
            }
        }
    }

    private static void initHandler() {
        // Locking the class means concurrent first callers create only one HandlerThread and
        // handler.
        synchronized (DelayedTaskExecutor.class) {
            if (handler == null) {
                HandlerThread handlerThread = new HandlerThread("TExecutorInternal_handlerThread");
                handlerThread.start();
                handler = new InternalHandler(handlerThread.getLooper());
            }
        }
    }

    static class InternalHandler extends Handler {

        public InternalHandler(Looper looper) {
            super(looper);
        }

        /**
         * Overriding dispatchMessage means handleMessage is never reached; messages without a
         * callback are dropped.
         */
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.getCallback() != null) {
                executor.execute(msg.getCallback());
            }
        }
    }
}
