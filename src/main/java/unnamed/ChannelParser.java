package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a scene's channel list from its JSON settings: {"channels":[{"name","category","type"}]}.
 */
public class ChannelParser {

    public static List<FeedData.Source> parseChannels(JSONObject json) {
        List<FeedData.Source> channels = new ArrayList<>();
        JSONArray array = json.optJSONArray("channels");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                channels.add(new FeedData.Source(item.optString("name"), item.optString("category"),
                        item.optString("type")));
            }
        }
        return channels;
    }
}
