/*
 * Builds and sends analytics events for the author profile page through EventBuilder: one when the
 * page is entered and one when a video is shown on the client. Both events start from the caller's
 * tag, source and click params. They then add the video's category, group id, item id and group
 * source.
 */
package com.bytedance.sdk.dp.proguard.author;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.utils.LG;

import java.util.Map;

import unnamed.EventBuilder;
import unnamed.VideoItem;

public class AuthorLogger {

    /**
     * The item may be null, in which case the event carries only the page name and the enter type.
     */
    public static void sendEnterPage(@Nullable VideoItem item,
                              int position,
                              String enterType,
                              String source,
                              String tag,
                              Map<String, Object> clickParams) {
        EventBuilder builder = EventBuilder.create(tag, "enter_page", source, clickParams);
        builder.putString("page_name", "profile");
        builder.putString("enter_type", enterType);
        if (item != null) {
            builder.putString("category_server", item.getCategory());
            builder.putLong("group_id", item.getGroupId());
            builder.putLong("item_id", item.getItemId());
            builder.putParam("group_source", item.getGroupSource());
        }
        builder.send();
    }

    public static void sendClientShow(String tag, VideoItem item, long enterTime, long loadTime, String source, Map<String, Object> clickParams) {
        // Instead of sending, it logs a debug line when the tag is empty, the item is null or its
        // group id is -1.
        if (TextUtils.isEmpty(tag) || item == null || item.getGroupId() == -1) {
            LG.d("AuthorLog", "author client show category or groupId exception");
            return;
        }
        EventBuilder builder = EventBuilder.create(tag, "client_show", source, clickParams);
        builder.putString("category_name", "profile");
        builder.putString("enter_from", "click_pgc");
        builder.putString("scene_type", "block");
        builder.putLong("group_id", item.getGroupId());
        builder.putString("category_server", item.getCategory());
        builder.putLong("item_id", item.getItemId());
        builder.putParam("group_source", item.getGroupSource());
        // enterTime and loadTime are sent unchanged as duration and max_duration.
        builder.putLong("duration", enterTime);
        builder.putLong("max_duration", loadTime);
        builder.send();

        LG.d("author client show groupId = " + item.getGroupId()
                + ", duration = " + enterTime
                + ", maxDuration = " + loadTime);

    }
}
