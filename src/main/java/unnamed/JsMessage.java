package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A message from the client to a content web page: an answer to a tagged call, or an event ({@link JsBridge}). */
public class JsMessage {
    private final JSONObject params = new JSONObject();
    private String requestTag;

    public static JsMessage create() {
        return new JsMessage();
    }

    public JsMessage put(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public JsMessage setRequestTag(String requestTag) {
        this.requestTag = requestTag;
        return this;
    }

    /** Answers the call the request tag names. */
    public void send(JsBridge bridge) {
        deliver(bridge, "callback_id", requestTag);
    }

    public void sendEvent(String event, JsBridge bridge) {
        deliver(bridge, "event", event);
    }

    private void deliver(JsBridge bridge, String key, String value) {
        if (bridge == null) {
            return;
        }
        JSONObject message = new JSONObject();
        try {
            message.put(key, value);
            message.put("params", params);
        } catch (JSONException ignored) {
        }
        bridge.deliver(message);
    }
}
