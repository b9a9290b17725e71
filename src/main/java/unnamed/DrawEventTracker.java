package unnamed;

import com.bytedance.sdk.dp.DPRole;

import java.util.Locale;
import java.util.Map;

/**
 * Names and events of the video pages' reports. A draw page shows a category type (0 a single video feed, other
 * values a channel of the host) and a source type (0 when opened as a feed, other values when opened from a list
 * such as a grid, an author page or an album).
 */
public class DrawEventTracker {

    public static String getCategoryName(int showCategoryType, int sourceType) {
        return sourceType != 0 ? "hotsoon_video_detail_draw" : "hotsoon_video";
    }

    public static String getListEntrance(int showCategoryType, int sourceType) {
        return sourceType != 0 ? "list" : "draw";
    }

    public static String getEnterFrom(VideoItem item, int showCategoryType, int sourceType) {
        if (item != null && item.isCompilation()) {
            return "click_compilation";
        }
        return sourceType != 0 ? "click_category" : "click_draw";
    }

    /** As getEnterFrom, but a page opened in a role (not NONE) names the role. */
    public static String getEnterFromWithRole(VideoItem item, int showCategoryType, int sourceType, DPRole role) {
        if (role != null && role != DPRole.NONE) {
            return "click_" + role.name().toLowerCase(Locale.ROOT);
        }
        return getEnterFrom(item, showCategoryType, sourceType);
    }

    public static String getSceneType(int showCategoryType) {
        return showCategoryType == 0 ? "single_feed" : "channel";
    }

    public static String getComponentType(int showCategoryType) {
        return showCategoryType == 0 ? "draw" : "draw_channel";
    }

    /** The scene of a grid widget: 11 the double feed, 1 the grid, others the draw page. */
    public static String toSceneType(int gridType) {
        if (gridType == 11) {
            return "double_feed";
        }
        return gridType == 1 ? "grid" : "draw";
    }

    public static String getPreviousPagePosition(int position) {
        return String.valueOf(position);
    }

    public static void reportDislike(String category, String scene, Map<String, Object> extra, VideoItem item,
                                     int sourceType, int position, String from) {
        EventBuilder builder = EventBuilder.create(category, "rt_dislike", scene, extra)
                .putInt("source_type", sourceType)
                .putInt("position", position)
                .putString("from", from);
        if (item != null) {
            builder.putLong("group_id", item.getGroupId());
            builder.putLong("item_id", item.getItemId());
        }
        builder.send();
    }

    public static void reportClick(String category, String enterFrom, String scene, String event, String tab,
                                   String position, Map<String, Object> extra) {
        EventBuilder.create(category, event, scene, extra)
                .putString("enter_from_merge", enterFrom)
                .putString("tab_name", tab)
                .putString("position", position)
                .send();
    }

    public static void reportPageStay(String category, String subTab, String scene, long stayMillis,
                                      Map<String, Object> extra) {
        EventBuilder.create(category, "stay_category", scene, extra)
                .putString("sub_tab", subTab)
                .putLong("stay_time", stayMillis)
                .send();
    }

    public static void reportStayTime(String category, String page, String enterFrom, long stayMillis,
                                      Map<String, Object> extra) {
        EventBuilder.create(category, "stay_page", enterFrom, extra)
                .putString("page", page)
                .putLong("stay_time", stayMillis)
                .send();
    }
}
