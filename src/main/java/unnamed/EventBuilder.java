package unnamed;

import com.bytedance.sdk.dp.utils.InnerManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * One analytics event of the content screens: category, event name, scene and its parameters, sent through
 * {@link EventTracker} as JSON.
 */
public class EventBuilder {
    private final String event;
    private final JSONObject params = new JSONObject();

    private EventBuilder(String category, String event, String scene, Map<String, Object> extra) {
        this.event = event;
        put("category_name", category);
        put("enter_from", scene);
        if (extra != null) {
            for (Map.Entry<String, Object> e : extra.entrySet()) {
                put(e.getKey(), e.getValue());
            }
        }
    }

    public static EventBuilder create(String category, String event, String scene, Map<String, Object> extra) {
        return new EventBuilder(category, event, scene, extra);
    }

    public EventBuilder put(String key, Object value) {
        if (key == null || value == null) {
            return this;
        }
        try {
            params.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public EventBuilder putString(String key, String value) {
        return put(key, value);
    }

    public EventBuilder putLong(String key, long value) {
        return put(key, value);
    }

    public EventBuilder putInt(String key, int value) {
        return put(key, value);
    }

    public EventBuilder putParam(String key, Object value) {
        return put(key, value);
    }

    /** Adds every entry of an extra object (such as a label) to the event. */
    public EventBuilder putExtra(JSONObject extra) {
        if (extra != null) {
            java.util.Iterator<String> keys = extra.keys();
            while (keys.hasNext()) {
                String k = keys.next();
                put(k, extra.opt(k));
            }
        }
        return this;
    }

    public EventBuilder setParams(JSONObject extra) {
        return putExtra(extra);
    }

    public void send() {
        EventTracker.getInstance().reportEvent(InnerManager.getContext(), event, params.toString());
    }

    public void report() {
        send();
    }
}
