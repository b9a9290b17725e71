package unnamed;

import java.util.Map;

/**
 * Fills the parameter map the feeds hand to the host's ad listener: which ad (code id), the video
 * it sits next to (group id, category), the ad network's own extras, and play times in ms.
 */
public final class AdEventParams {
    private AdEventParams() {
    }

    public static void putBase(Map<String, Object> map, AdSlotConfig config, AdItem item, VideoItem drawItem) {
        if (map == null) return;
        if (config != null) map.put("ad_id", config.getCodeId());
        if (drawItem != null) {
            map.put("group_id", drawItem.getGroupId());
            map.put("category", drawItem.getCategory());
        }
        if (item != null && item.getExtras() != null) map.putAll(item.getExtras());
    }

    public static void putDuration(long duration, Map<String, Object> map) {
        if (map != null) map.put("duration", duration);
    }

    public static void putMaxPosition(long position, Map<String, Object> map) {
        if (map != null) map.put("max_position", position);
    }

    public static void putPosition(long position, Map<String, Object> map) {
        if (map != null) map.put("position", position);
    }

    public static void putProgress(long progress, Map<String, Object> map) {
        if (map != null) map.put("progress", progress);
    }
}
