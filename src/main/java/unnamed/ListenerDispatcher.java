/*
 * Fans each onEvent and onTrack call out to every registered listener, in the order they were
 * added, through one lazily created shared instance.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

import ca.da.ca.MarkerD;

/**
 * 监听的分发者
 */
public class ListenerDispatcher implements MarkerD {
    public volatile static ListenerDispatcher sInstance = null;
    public final CopyOnWriteArraySet<MarkerD> listeners = new CopyOnWriteArraySet<>();

    public static ListenerDispatcher getInstance() {
        // The volatile field makes a fully built instance visible to other threads, and the second
        // check stops two threads that both saw null from creating two dispatchers.
        if (sInstance == null) {
            synchronized (ListenerDispatcher.class) {
                if (sInstance == null) {
                    sInstance = new ListenerDispatcher();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onEvent(@NonNull String eventName, @Nullable JSONObject jsonObject) {
        // The copy-on-write set lets listeners be added or removed during dispatch, while this
        // loop keeps iterating the snapshot taken when it began.
        for (MarkerD listener : listeners) {
            listener.onEvent(eventName, jsonObject);
        }
    }

    @Override
    public void onTrack(@NonNull String eventName, @NonNull String ev, String videoId, long userId, long materialId, String metaExtra) {
        for (MarkerD listener : listeners) {
            listener.onTrack(eventName, ev, videoId, userId, materialId, metaExtra);
        }
    }

    public void addListener(MarkerD listener) {
        if (listener != null) {
            // Nulls are ignored, and a listener that is already present is not added twice, so it
            // receives each event once.
            listeners.add(listener);
        }
    }

    public void removeListener(MarkerD listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }


}
