/*
 * Lazily created singleton that turns a category, an action and an optional JSON payload into an
 * event and sends it through EventBuilder.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.dp.utils.JSON;

import org.json.JSONObject;

public class EventReporter {
    private static volatile EventReporter INSTANCE;

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        if (INSTANCE == null) {
            synchronized (EventReporter.class) {
                // The second check inside the lock means two threads that both pass the first
                // check still build only one instance; volatile makes the finished object visible
                // to other threads.
                if (INSTANCE == null) {
                    INSTANCE = new EventReporter();
                }
            }
        }
        return INSTANCE;
    }

    public void report(String category, String actionName, JSONObject json) {
        if (TextUtils.isEmpty(category) || TextUtils.isEmpty(actionName)) {
            return;
        }
        String scene = null;
        // The scene is read from the payload's "scene" key, and the whole payload is also attached
        // as the event's params.
        if (json != null) {
            scene = JSON.getString(json, "scene", null);
        }
        EventBuilder builder = EventBuilder.create(category, actionName, scene, null);
        builder.setParams(json);
        builder.send();
    }
}
