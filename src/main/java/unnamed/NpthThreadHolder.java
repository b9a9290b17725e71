/*
 * Lazily creates one shared worker thread wrapper on first use and starts it once.
 */
package unnamed;

import android.os.HandlerThread;

public class NpthThreadHolder {
    /**
     * Volatile makes the double-checked lock in getDefaultThread publish a fully constructed,
     * started wrapper.
     */
    private static volatile WorkerThreadWrapper wrapper;

    public static HandlerThread getDefaultThread() {
        if (wrapper == null) {
            synchronized (NpthThreadHolder.class) {
                if (wrapper == null) {
                    wrapper = new WorkerThreadWrapper("default_npth_thread");
                    wrapper.start();
                }
            }
        }
        return wrapper.getThread();
    }

    public static WorkerThreadWrapper getInstance() {
        return getWrapper();
    }

    public static WorkerThreadWrapper getWrapper() {
        if (wrapper == null) {
            // Called for its side effect of creating the wrapper.
            getDefaultThread();
        }
        return wrapper;
    }
}
