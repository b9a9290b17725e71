package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Analytics events: each call names an event (and at most one value) and is logged locally under
 * the tag "EventTracker"; no analytics SDK is used. Page start/end calls log the page name.
 */
public final class EventTracker {

    private static final String TAG = "EventTracker";
    private static volatile EventTracker instance;

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker();
                }
            }
        }
        return instance;
    }

    private void log(String event, String value) {
        if (value == null) {
            Log.i(TAG, "event " + event);
        } else {
            Log.i(TAG, "event " + event + " = " + value);
        }
    }

    public void onEvent(Context context, String event) {
        log(event, null);
    }

    public void onEvent(Context context, String event, String value) {
        log(event, value);
    }

    public void onEventWithLabel(Context context, String event, String label) {
        log(event, label);
    }

    public void onEventWithValue(Context context, String event, String value) {
        log(event, value);
    }

    public void reportEvent(Context context, String event, String value) {
        log(event, value);
    }

    public void track(Context context, String event) {
        log(event, null);
    }

    public void trackEvent(Context context, String event) {
        log(event, null);
    }

    public void trackEvent(Context context, String event, String value) {
        log(event, value);
    }

    public void trackEventWithContext(Context context, String event) {
        log(event, null);
    }

    public void trackEventWithValue(Context context, String event, String value) {
        log(event, value);
    }

    public void trackEventWithParam(Context context, String event, String value) {
        log(event, value);
    }

    public void trackWithParam(Context context, String event, String value) {
        log(event, value);
    }

    public void trackPageStart(Context context, String page) {
        Log.i(TAG, "page start " + page);
    }

    public void trackPageEnd(Context context, String page) {
        Log.i(TAG, "page end " + page);
    }

    public void trackEnd(Context context, String page) {
        Log.i(TAG, "page end " + page);
    }
}
