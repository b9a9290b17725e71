package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The content client's own event bus: listeners register a {@link BusEventListener} and receive
 * every {@link BusEvent} posted, on the main thread (a post from the main thread is delivered at
 * once, a post from another thread is handed to the main looper).
 */
public final class EventBus {

    private static volatile EventBus instance;

    private final CopyOnWriteArrayList<BusEventListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private EventBus() {
    }

    public static EventBus getInstance() {
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    /** Creates the bus at start-up, so the first post does not have to. */
    public static void init() {
        getInstance();
    }

    public void register(BusEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(BusEventListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public void post(final BusEvent event) {
        if (event == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(event);
        } else {
            mainHandler.post(() -> dispatch(event));
        }
    }

    private void dispatch(BusEvent event) {
        // The list is copied on write, so a listener may unregister itself while it is called.
        for (BusEventListener listener : listeners) {
            listener.onResult(event);
        }
    }
}
