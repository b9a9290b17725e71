/*
 * Builds and sends feed analytics events through EventBuilder for one category: feed loads, load
 * results with timing, and per-item client shows. Each event starts from the category name and the
 * extras map given at construction. The enter_from value is derived from the category name and
 * from whether the item came from a related list.
 */
package com.bytedance.sdk.dp.proguard.feed;

import android.text.TextUtils;

import com.bytedance.sdk.dp.utils.LG;

import java.util.Map;

import unnamed.EventBuilder;
import unnamed.VideoItem;

public class FeedLogger {

    private Map<String, Object> extras;
    private String categoryName;

    public FeedLogger(String category, Map<String, Object> extras) {
        this.categoryName = category;
        this.extras = extras;
    }

    /**
     * Shortcut for the non-related case, used by reportFeedLoadResult.
     */
    public static String getEnterFrom(String category) {
        return resolveEnterFrom(category, false);
    }

    /**
     * fromRelated takes priority over the category: true gives "click_related" for any category.
     * Otherwise "__all__" gives "click_headline", and every other value, including null, gives
     * "click_category".
     */
    public static String resolveEnterFrom(String category, boolean fromRelated) {
        String from;
        if (fromRelated) {
            from = "click_related";
        } else {
            if ("__all__".equals(category)) { // 头条频道
                from = "click_headline";
            } else {
                from = "click_category";
            }
        }
        return from;
    }

    /**
     * Sends feed_load with only the category and group id; reportFeedLoadResult uses the same
     * event name with more fields.
     */
    public void reportFeedLoad(long gid, String action) {
        EventBuilder builder = EventBuilder.create(categoryName, "feed_load", action, extras);
        builder.putString("category_name", categoryName);
        builder.putLong("group_id", gid);
        builder.report();
    }

    public boolean reportClientShow(VideoItem feed, long viewCount, long playViewCount, String action, boolean fromRelated, long fromGroupId) {
        // Returns false without sending when the category is empty, the item is null or its group
        // id is -1, so the caller can tell whether an event went out.
        if (TextUtils.isEmpty(categoryName) || feed == null || feed.getGroupId() == -1) {
            LG.d("NewsLog", "news list show category or groupId exception");
            return false;
        }
        // enter_from is derived from the category and the fromRelated argument.
        String from = resolveEnterFrom(categoryName, fromRelated);
        EventBuilder builder = EventBuilder.create(categoryName, "client_show", action, extras);
        builder.putString("category_name", categoryName);
        builder.putLong("group_id", feed.getGroupId());
        builder.putString("category_server", feed.getCategoryServer());
        builder.putLong("item_id", feed.getItemId());
        builder.putInt("group_source", feed.getGroupSource());
        // duration and max_duration are filled directly from the viewCount and playViewCount
        // arguments.
        builder.putLong("duration", viewCount);
        builder.putLong("max_duration", playViewCount);
        builder.putString("enter_from", from);
        // from_gid is added only for related clicks in a category that
        // NewsOneTabFragment.isAllCategory accepts, and only when the id is positive; 0 or a
        // negative id is left out.
        if (NewsOneTabFragment.isAllCategory(categoryName) && fromRelated) {
            if (fromGroupId > 0) {
                builder.putLong("from_gid", fromGroupId);
            }
        }
        builder.report();
        return true;
    }

    public void reportFeedLoadResult(long loadTime, int refresh, int isManual, int isSuccess, String action) {
        EventBuilder builder = EventBuilder.create(categoryName, "feed_load", action, extras);
        builder.putString("category_name", categoryName);
        builder.putString("enter_from", getEnterFrom(categoryName));
        builder.putLong("cost_time", loadTime);
        // refresh is stored as a long under action_type, while isManual and isSuccess go in as
        // ints under page_type and status.
        builder.putLong("action_type", refresh);
        builder.putInt("page_type", isManual);
        builder.putInt("status", isSuccess);
        builder.report();
    }
}
