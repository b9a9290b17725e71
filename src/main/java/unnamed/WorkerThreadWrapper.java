package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/** A named HandlerThread, started on demand. */
public class WorkerThreadWrapper {
    private final HandlerThread thread;

    public WorkerThreadWrapper(String name) {
        thread = new HandlerThread(name);
    }

    public void start() {
        thread.start();
    }

    public HandlerThread getThread() {
        return thread;
    }

    private Handler handler;

    /** The handler on this thread. */
    public synchronized Handler getDefaultThread() {
        if (handler == null) handler = new Handler(thread.getLooper());
        return handler;
    }

    public void postDelayed(Runnable task, long delayMillis) {
        getDefaultThread().postDelayed(task, delayMillis);
    }

    public void postTask(DelayedTask task) {
        task.schedule();
    }
}
