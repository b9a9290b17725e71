/*
 * Sends analytics events for a user profile page: one when the page is entered, and one when a
 * favorited video is shown along with its watch durations. Both build an event with EventBuilder,
 * using a category looked up from the param's scene. When that lookup is empty, a fixed
 * draw-detail category is used instead. Each method then adds its fields and sends the event.
 */
package com.bytedance.sdk.dp.proguard.favorite;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPWidgetUserProfileParam;
import com.bytedance.sdk.dp.utils.LG;

import java.util.Map;

import unnamed.EventBuilder;
import unnamed.SceneConverter;
import unnamed.VideoItem;

public class ProfileEventLogger {

    /**
     * Returns the scene's category, or the default when the converter gives null or an empty
     * string, so the result is never empty.
     */
    private static String resolveCategory(DPWidgetUserProfileParam param) {
        String category = SceneConverter.getCategoryByScene(param.mScene);
        if (TextUtils.isEmpty(category)) {
            category = "hotsoon_video_detail_draw";
        }
        return category;
    }

    public static void logEnterPage(DPWidgetUserProfileParam param, boolean mine,
                                    String pageName, Map<String, Object> extraParams) {
        // A true mine means the viewer's own profile and logs click_more_mine; otherwise the event
        // logs click_others.
        String enterType = mine ? "click_more_mine" : "click_others";
        EventBuilder builder = EventBuilder.create(resolveCategory(param), "enter_page",
                param.mScene, extraParams);
        builder.putString("enter_type", enterType);
        builder.putString("page_name", pageName);
        builder.send();
    }

    public static void logClientShow(DPWidgetUserProfileParam param, VideoItem item,
                                     long duration, long maxDuration,
                                     Map<String, Object> extraParams) {
        String category = resolveCategory(param);
        // Nothing is sent when there is no item or the item's group id is -1; a debug line is
        // written instead.
        if (TextUtils.isEmpty(category) || item == null || item.getGroupId() == -1) {
            LG.d("EventLog", "favorite client show category or groupId exception");
            return;
        }
        // Scene and caller extras pass straight into the event, and the video's ids, source and
        // both durations are added below as given.
        EventBuilder builder = EventBuilder.create(resolveCategory(param), "client_show",
                param.mScene, extraParams);
        builder.putString("enter_from", "click_my_like");
        builder.putString("category_name", category);
        builder.putString("scene_type", "block");
        builder.putString("category_name", "my_like");
        builder.putLong("group_id", item.getGroupId());
        builder.putString("category_server", item.getCategoryServer());
        builder.putLong("item_id", item.getItemId());
        builder.putInt("group_source", item.getGroupSource());
        builder.putLong("duration", duration);
        builder.putLong("max_duration", maxDuration);
        builder.send();
        LG.d("favorite client show groupId = " + item.getGroupId() + ", duration = " + duration
                + ", maxDuration = " + maxDuration);
    }
}
