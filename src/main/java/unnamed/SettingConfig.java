package unnamed;

import org.json.JSONObject;

/** The content settings as the server sent them, with the time they were last changed there. */
public class SettingConfig {
    private long timestamp;
    private JSONObject json;

    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public JSONObject getJson() { return json; }
    public void setJson(JSONObject json) { this.json = json; }
}
