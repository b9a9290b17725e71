/*
 * Runs one background HandlerQueue that calls every registered TimeListener with the current
 * wall-clock time every 30 seconds. Callers can also post or remove their own delayed Runnables on
 * it. The single instance comes from a holder class, whose constructor starts the thread.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public class TimeEventManager {

    private final Runnable timeTask = new Runnable() {
        @Override
        public void run() {
            try {
                for (TimeListener timeListener : listeners) {
                    timeListener.onTimeEvent(System.currentTimeMillis());
                }
                // The task posts itself again after each round, so ticks keep coming only while
                // running is true. An OutOfMemoryError from a listener skips that repost.
                if (running) thread.postDelayed(this, intervalMillis);
            } catch (OutOfMemoryError ignored) {
            }
        }
    };

    private static long intervalMillis = 30 * 1000;

    private volatile boolean running = true;
    CopyOnWriteArraySet<TimeListener> listeners = new CopyOnWriteArraySet<>();
    private HandlerQueue thread = new HandlerQueue("AsyncEventManager-Thread");

    public static TimeEventManager getInstance() {
        return InstanceHolder.instance;
    }

    public void postDelayed(Runnable runnable, long delayedMillis) {
        if (runnable == null) return;
        thread.postDelayed(runnable, delayedMillis);
    }

    public void removeCallback(Runnable runnable) {
        if (runnable == null) return;
        thread.removeCallbacks(runnable);
    }

    public void addListener(TimeListener timeListener) {
        if (timeListener == null) return;
        try {
            listeners.add(timeListener);
            if (running) {
                // Removing before posting keeps only one tick pending, and each add restarts the
                // wait: a listener added at time t is first called about t + 30000 ms.
                thread.removeCallbacks(timeTask);
                thread.postDelayed(timeTask, intervalMillis);
            }
        } catch (Throwable ignored) {
        }
    }

    private TimeEventManager() {
        thread.startThread();
    }

    private static final class InstanceHolder {
        static final TimeEventManager instance = new TimeEventManager();
    }

}
