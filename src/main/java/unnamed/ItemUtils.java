package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Small helpers for content items' event data. */
public class ItemUtils {
    /** The label of an item as event data: its text and where it came from. */
    public static JSONObject buildLabel(String text, String source) {
        JSONObject label = new JSONObject();
        try {
            label.put("label_text", text);
            label.put("label_source", source);
        } catch (JSONException ignored) {
        }
        return label;
    }
}
