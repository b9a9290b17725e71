package unnamed;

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
}
