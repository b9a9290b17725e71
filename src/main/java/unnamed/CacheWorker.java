package unnamed;

import android.content.Context;

import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Hands ReportCacheManager's queued events to their handlers, oldest first, until released. */
class CacheWorker extends Thread {
    private final ReportCacheManager manager;
    private final LinkedList<CacheEvent> events;
    private final AtomicBoolean released;

    CacheWorker(Context context, ReportCacheManager manager, LinkedList<CacheEvent> events, AtomicBoolean released) {
        super("report_cache_worker");
        setDaemon(true);
        this.manager = manager;
        this.events = events;
        this.released = released;
    }

    /** Called with the queue's lock held, after an event was added. */
    void notifyWorker() {
        events.notifyAll();
    }

    @Override
    public void run() {
        while (!released.get()) {
            CacheEvent event;
            synchronized (events) {
                while (events.isEmpty()) {
                    try {
                        events.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                event = events.poll();
            }
            CacheHandler handler = manager.getHandler(event.name);
            if (handler != null) handler.handle(event.data);
        }
    }
}
