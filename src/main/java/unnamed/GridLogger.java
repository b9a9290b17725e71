/*
 * Sends grid analytics events through EventBuilder from a lazily created singleton. One event is a
 * client-show carrying the item's identifiers and view durations. The other is a category refresh
 * whose scene type is derived from the card style.
 */
package unnamed;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.utils.LG;

class GridLogger {

    /**
     * Volatile is needed for the double-checked locking in getInstance, so a thread skipping the
     * lock never sees a partly built instance.
     */
    private static volatile GridLogger kLog;

    public static GridLogger getInstance() {
        if (kLog == null) {
            synchronized (GridLogger.class) {
                if (kLog == null) {
                    kLog = new GridLogger();
                }
            }
        }
        return kLog;
    }

    private GridLogger() {
    }

    public void reportClientShow(String categoryName, VideoItem videoItem, long duration, long maxDuration, String section) {
        // An empty category, a null item or a group id of -1 skips the event and only writes a
        // debug log.
        if (TextUtils.isEmpty(categoryName) || videoItem == null || videoItem.getGroupId() == -1) {
            LG.d("GridLog", "grid client show category or groupId exception");
            return;
        }
        EventBuilder eventBuilder = EventBuilder.create(categoryName, "client_show", section, null);
        eventBuilder.put("category_name", categoryName);
        eventBuilder.put("group_id", videoItem.getGroupId());
        eventBuilder.put("category_server", videoItem.getCategoryServer());
        eventBuilder.put("item_id", videoItem.getItemId());
        eventBuilder.put("group_source", videoItem.getGroupSource());
        eventBuilder.put("duration", duration);
        eventBuilder.put("max_duration", maxDuration);
        eventBuilder.send();
        LG.d("gridClientShow groupId = " + videoItem.getGroupId() + ", duration = " + duration + ", maxDuration = " + maxDuration);
    }

    public void reportCategoryRefresh(DPWidgetGridParams params, String categoryName) {
        // Unlike reportClientShow, a null params returns without logging.
        if (params == null) return;
        // Card style 2 maps to grid type 11, style 1 to 1, and any other style stays 0;
        // DrawEventTracker.toSceneType then turns this into the reported scene type.
        int grid_type = 0;
        if (params.mCardStyle == 2) {
            grid_type = 11;
        } else if (params.mCardStyle == 1) {
            grid_type = 1;
        }
        EventBuilder eventBuilder = EventBuilder.create(categoryName, "category_refresh_pull", params.mScene, null);
        eventBuilder.put("category_name", categoryName);
        eventBuilder.put("position", "detail");
        eventBuilder.put("scene_type", DrawEventTracker.toSceneType(grid_type));
        eventBuilder.send();
    }
}
