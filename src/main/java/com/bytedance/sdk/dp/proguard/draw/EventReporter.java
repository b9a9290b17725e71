/*
 * Builds analytics events for a feed of videos and sends them, each event being one EventBuilder
 * that is filled with fields and then reported. Every event is created with the tag, page and
 * params stored by init, so init must run before any report method; until then those fields are
 * null and are passed on as null. Most methods add item fields from VideoItem and add category,
 * entrance, enter-from, scene and component values that DrawEventTracker derives from the category
 * type and source type. The only state that changes is the videoPlayStarted flag. It makes
 * reportVideoPlay send once per item, allows reportVideoOver only after a play has been reported,
 * and is cleared only by resetVideoPlayState.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.text.TextUtils;

import com.bytedance.sdk.dp.DPRole;
import com.bytedance.sdk.dp.core.DevInfo;

import java.util.Map;

import unnamed.DrawEventTracker;
import unnamed.EventBuilder;
import unnamed.ItemUtils;
import unnamed.VideoItem;

/**
 * 事件上报
 */
public class EventReporter {
    /**
     * Page name passed to every EventBuilder.create call; set only by init.
     */
    private String page;
    /**
     * Tag passed as the first argument of every EventBuilder.create call; set only by init.
     */
    private String tag;
    /**
     * Shared parameters passed to every event; init keeps the caller's map reference, and this
     * class never changes the map itself.
     */
    private Map<String, Object> params;

    /**
     * Play gate: reportVideoPlay sends only while this is false and then sets it, and
     * reportVideoOver sends only while it is true. resetVideoPlayState is the only method that
     * clears it, so a caller must reset before the next item's play can be reported.
     */
    private boolean videoPlayStarted = false;

    /**
     * Stores the event context used by all later reports; calling it again replaces the context
     * for events built after that call.
     */
    public void init(String page, String tag, Map<String, Object> params) {
        this.page = page;
        this.tag = tag;
        this.params = params;
    }

    /**
     * Source type 0 is passed to the category and list-entrance lookups, so this event always uses
     * the default source, whatever source the feed has. No item is involved, so no item fields are
     * sent.
     */
    void reportCategoryRefreshPull(int mShowCategoryType) {
        String categoryName = DrawEventTracker.getCategoryName(mShowCategoryType, 0);
        String listEntrance = DrawEventTracker.getListEntrance(mShowCategoryType, 0);

        EventBuilder builder = EventBuilder.create(tag, "category_refresh_pull", page, params);
        builder.putString("category_name", categoryName);
        builder.putString("position", "detail");
        builder.putString("list_entrance", listEntrance);
        builder.putString("scene_type", DrawEventTracker.getSceneType(mShowCategoryType));
        builder.putString("component_type", DrawEventTracker.getComponentType(mShowCategoryType));
        builder.report();
    }

    /**
     * Re-arms reportVideoPlay and disarms reportVideoOver; call it when playback moves to a new
     * item.
     */
    void resetVideoPlayState() {
        videoPlayStarted = false;
    }
    
    /**
     * Returns true only when an event was sent: false for a null item, or when a play has already
     * been reported since the last reset. The enter-from value comes from the role-aware lookup,
     * unlike most other methods here, and previousPagePosition is used only for compilation
     * entries.
     */
    boolean reportVideoPlay(VideoItem item, int mShowCategoryType, int previousPagePosition,
            int mShowPosition, int mSourceType, String type, String reason, long rootGroupId, DPRole role) {
        if (item == null) {
            return false;
        }

        // Blocks a second play event for the same item, for example when playback restarts without
        // resetVideoPlayState being called.
        if (videoPlayStarted) {
            return false;
        }

        // The flag is set before the event is built, so a later call returns false even if
        // building or reporting this one fails.
        videoPlayStarted = true;

        String categoryName = DrawEventTracker.getCategoryName(mShowCategoryType, mSourceType);
        String enterFrom = DrawEventTracker.getEnterFromWithRole(item, mShowCategoryType, mSourceType, role);
        String listEntrance = DrawEventTracker.getListEntrance(mShowCategoryType, mSourceType);

        // Any role other than NONE gives the draw name. With role NONE and position 0, the draw
        // name needs category type 0 and a non-single item: type 0 with a non-single item gives
        // "video_play_draw", type 1 gives "video_play", and type 0 with a single video gives
        // "video_play". With role NONE and a non-zero position, both conditions hold and the draw
        // name is used.
        String videoType = role != DPRole.NONE
                || (mShowCategoryType == 0 || mShowPosition != 0) && (!item.isSingleVideo() || mShowPosition != 0)
                ? "video_play_draw" : "video_play";

        EventBuilder builder = EventBuilder.create(tag, videoType, page, params);
        builder.putString("category_server", item.getCategory());
        builder.putLong("group_id", item.getGroupId());
        builder.putLong("item_id", item.getItemId());
        builder.putInt("group_source", item.getGroupSource());
        builder.putString("category_name", categoryName);
        builder.putString("enter_from", enterFrom);
        builder.putString("position", "detail");
        builder.putString("list_entrance", listEntrance);
        builder.putString("scene_type", DrawEventTracker.getSceneType(mShowCategoryType));
        builder.putString("component_type", DrawEventTracker.getComponentType(mShowCategoryType));
        builder.putString("video_play_type", type);
        // Compilation title, id and rank are added only for compilation items, so these keys are
        // missing from other events.
        if (item.isCompilation()) {
            builder.putString("album_title", item.getCompilation().getTitle());
            builder.putLong("compilation_id", item.getCompilation().getId());
            builder.putInt("compilation_rank", item.getCompilation().getRank());
        }
        // is_in_album is 1 only when enter-from is exactly "click_compilation", and only that case
        // also sends the formatted previous page position. Every other enter-from value sends 0.
        if ("click_compilation".equals(enterFrom)) {
            builder.putString("previous_page_position",
                    DrawEventTracker.getPreviousPagePosition(previousPagePosition));
            builder.putInt("is_in_album", 1);
        } else {
            builder.putInt("is_in_album", 0);
        }
        // Root fields need both a non-empty root id on the item and a positive rootGroupId; a
        // rootGroupId of 0 or below leaves both keys out even when the item has a root id.
        if (!item.isRootIdEmpty() && rootGroupId > 0) {
            builder.putString("root_id", String.valueOf(rootGroupId));
            builder.putString("impr_count_from_root_gid", String.valueOf(item.getImprCountFromRootGid()));
        }
        // The label extra is built from the item's label text and source, and is added only when
        // the item reports that it has a label.
        if (item.hasLabel()) {
            builder.putExtra(
                    ItemUtils.buildLabel(item.getLabelText(), item.getLabelSource())
            );
        }
        builder.report();
        
        return true;
    }

    /**
     * Returns false for a null item or when no play has been reported since the last reset. It
     * does not clear the flag, so repeated calls each send an over event until resetVideoPlayState
     * runs.
     */
    boolean reportVideoOver(VideoItem item, int mShowCategoryType, int previousPagePosition, int mShowPosition,
            long playDuration, int percent, int mSourceType, String type, String reason, long rootGroupId, DPRole role) {
        if (item == null) {
            return false;
        }

        if (!videoPlayStarted) {
            return false;
        }

        String categoryName = DrawEventTracker.getCategoryName(mShowCategoryType, mSourceType);
        String enterFrom = DrawEventTracker.getEnterFromWithRole(item, mShowCategoryType, mSourceType, role);
        String listEntrance = DrawEventTracker.getListEntrance(mShowCategoryType, mSourceType);

        // Uses the same name choice as reportVideoPlay, so a play and its over event are named as
        // a pair: "video_over_draw" exactly when the play was "video_play_draw" for the same
        // arguments.
        String videoOverType = role != DPRole.NONE
                || (mShowCategoryType == 0 || mShowPosition != 0) && (!item.isSingleVideo() || mShowPosition != 0)
                ? "video_over_draw" : "video_over";

        EventBuilder builder = EventBuilder.create(tag, videoOverType, page, params);
        builder.putString("category_server", item.getCategory());
        builder.putLong("group_id", item.getGroupId());
        builder.putLong("item_id", item.getItemId());
        builder.putInt("group_source", item.getGroupSource());
        builder.putString("category_name", categoryName);
        builder.putString("enter_from", enterFrom);
        builder.putString("position", "detail");
        // playDuration and percent are sent without any range check; percent is widened from int
        // and stored under a long key.
        builder.putLong("duration", playDuration);
        builder.putLong("percent", percent);
        builder.putString("list_entrance", listEntrance);
        builder.putString("scene_type", DrawEventTracker.getSceneType(mShowCategoryType));
        builder.putString("component_type", DrawEventTracker.getComponentType(mShowCategoryType));
        builder.putString("video_play_type", type);
        // The cache reason is sent only with over events; the play event leaves it out.
        builder.putString("cache_play_reason", reason);
        if (item.isCompilation()) {
            builder.putString("album_title", item.getCompilation().getTitle());
            builder.putLong("compilation_id", item.getCompilation().getId());
            builder.putInt("compilation_rank", item.getCompilation().getRank());
        }
        if ("click_compilation".equals(enterFrom)) {
            builder.putString("previous_page_position",
                    DrawEventTracker.getPreviousPagePosition(previousPagePosition));
            builder.putInt("is_in_album", 1);
        } else {
            builder.putInt("is_in_album", 0);
        }
        if (!item.isRootIdEmpty() && rootGroupId > 0) {
            builder.putString("root_id", String.valueOf(rootGroupId));
            builder.putString("impr_count_from_root_gid", String.valueOf(item.getImprCountFromRootGid()));
        }
        if (item.hasLabel()) {
            builder.putExtra(
                    ItemUtils.buildLabel(item.getLabelText(), item.getLabelSource())
            );
        }
        builder.report();
        
        return true;
    }

    /**
     * A null item sends nothing. Source type 0 is used for every lookup, and the non-role
     * enter-from lookup is used. from and to are sent unchanged as start_time and end_time, with
     * no check that from is not after to.
     */
    void reportClickProgressBar(VideoItem item, int mShowCategoryType, long from, long to) {
        if (item == null) {
            return;
        }
        String categoryName = DrawEventTracker.getCategoryName(mShowCategoryType, 0);
        String enterFrom = DrawEventTracker.getEnterFrom(item, mShowCategoryType, 0);
        String listEntrance = DrawEventTracker.getListEntrance(mShowCategoryType, 0);

        EventBuilder builder = EventBuilder.create(tag, "click_progress_bar", page, params);
        builder.putLong("group_id", item.getGroupId());
        builder.putLong("item_id", item.getItemId());
        builder.putInt("group_source", item.getGroupSource());
        builder.putString("enter_from", enterFrom);
        builder.putString("category_name", categoryName);
        builder.putString("position", "detail");
        builder.putString("list_entrance", listEntrance);
        builder.putLong("start_time", from);
        builder.putLong("end_time", to);
        // The partner value is read from DevInfo when the event is built, so a change to it
        // affects later events only.
        builder.putString("utm_source", DevInfo.sPartner);
        builder.putString("params_for_special", "open_news");
        builder.report();
    }

    /**
     * A null item sends nothing. Sends item ids and source with the category, enter-from,
     * entrance, scene and component derived from the given category and source types.
     */
    void reportClickShare(VideoItem item, int mShowCategoryType, int mSourceType) {
        if (item == null) {
            return;
        }
        String categoryName = DrawEventTracker.getCategoryName(mShowCategoryType, mSourceType);
        String enterFrom = DrawEventTracker.getEnterFrom(item, mShowCategoryType, mSourceType);
        String listEntrance = DrawEventTracker.getListEntrance(mShowCategoryType, mSourceType);

        EventBuilder builder = EventBuilder.create(tag, "click_share_button", page, params);
        builder.putString("category_server", item.getCategory());
        builder.putLong("group_id", item.getGroupId());
        builder.putLong("item_id", item.getItemId());
        builder.putInt("group_source", item.getGroupSource());
        builder.putString("enter_from", enterFrom);
        builder.putString("category_name", categoryName);
        builder.putString("position", "detail");
        builder.putString("list_entrance", listEntrance);
        builder.putString("scene_type", DrawEventTracker.getSceneType(mShowCategoryType));
        builder.putString("component_type", DrawEventTracker.getComponentType(mShowCategoryType));
        builder.report();
    }

    /**
     * Needs both the item and its author, because the event carries the author's user id; if
     * either is null, nothing is sent. Unlike the share and avatar events, it has no scene or
     * component keys.
     */
    void reportClickBottomProfileBar(int mShowCategoryType, VideoItem item, int mSourceType) {
        if (item == null || item.getAuthor() == null) {
            return;
        }
        String categoryName = DrawEventTracker.getCategoryName(mShowCategoryType, mSourceType);
        String enterFrom = DrawEventTracker.getEnterFrom(item, mShowCategoryType, mSourceType);
        String listEntrance = DrawEventTracker.getListEntrance(mShowCategoryType, mSourceType);

        EventBuilder builder = EventBuilder.create(tag, "click_bottom_profile_bar", page, params);
        builder.putString("category_server", item.getCategory());
        builder.putLong("group_id", item.getGroupId());
        builder.putLong("item_id", item.getItemId());
        builder.putInt("group_source", item.getGroupSource());
        builder.putString("author_id", item.getAuthor().getUserId());
        builder.putString("category_name", categoryName);
        builder.putString("position", "detail");
        builder.putString("list_entrance", listEntrance);
        builder.putString("enter_from", enterFrom);
        builder.report();
    }

    /**
     * A null item sends nothing; it sends the same fields as the share event under the name
     * "rt_click_avatar_id".
     */
    void reportClickAvatarId(VideoItem item, int mShowCategoryType, int mSourceType) {
        if (item == null) {
            return;
        }
        String categoryName = DrawEventTracker.getCategoryName(mShowCategoryType, mSourceType);
        String enterFrom = DrawEventTracker.getEnterFrom(item, mShowCategoryType, mSourceType);
        String listEntrance = DrawEventTracker.getListEntrance(mShowCategoryType, mSourceType);

        EventBuilder builder = EventBuilder.create(tag, "rt_click_avatar_id", page, params);
        builder.putString("category_server", item.getCategory());
        builder.putLong("group_id", item.getGroupId());
        builder.putLong("item_id", item.getItemId());
        builder.putInt("group_source", item.getGroupSource());
        builder.putString("enter_from", enterFrom);
        builder.putString("category_name", categoryName);
        builder.putString("position", "detail");
        builder.putString("list_entrance", listEntrance);
        builder.putString("scene_type", DrawEventTracker.getSceneType(mShowCategoryType));
        builder.putString("component_type", DrawEventTracker.getComponentType(mShowCategoryType));
        builder.report();
    }

    /**
     * A null item sends nothing; it sends the same fields as reportClickAvatarId but under the
     * name "rt_click_avatar".
     */
    void reportClickAvatar(VideoItem item, int mShowCategoryType, int mSourceType) {
        if (item == null) {
            return;
        }
        String categoryName = DrawEventTracker.getCategoryName(mShowCategoryType, mSourceType);
        String enterFrom = DrawEventTracker.getEnterFrom(item, mShowCategoryType, mSourceType);
        String listEntrance = DrawEventTracker.getListEntrance(mShowCategoryType, mSourceType);

        EventBuilder builder = EventBuilder.create(tag, "rt_click_avatar", page, params);
        builder.putString("category_server", item.getCategory());
        builder.putLong("group_id", item.getGroupId());
        builder.putLong("item_id", item.getItemId());
        builder.putInt("group_source", item.getGroupSource());
        builder.putString("enter_from", enterFrom);
        builder.putString("category_name", categoryName);
        builder.putString("position", "detail");
        builder.putString("list_entrance", listEntrance);
        builder.putString("scene_type", DrawEventTracker.getSceneType(mShowCategoryType));
        builder.putString("component_type", DrawEventTracker.getComponentType(mShowCategoryType));
        builder.report();
    }

    /**
     * The only public report method besides init, so it can be called from outside this package. A
     * null item sends nothing.
     */
    public void reportDislike(VideoItem item, int mShowCategoryType, int mSourceType) {
        if (item == null) {
            return;
        }

        String categoryName = DrawEventTracker.getCategoryName(mShowCategoryType, mSourceType);
        String enterFrom = DrawEventTracker.getEnterFrom(item, mShowCategoryType, mSourceType);
        String listEntrance = DrawEventTracker.getListEntrance(mShowCategoryType, mSourceType);

        EventBuilder builder = EventBuilder.create(tag, "rt_dislike", page, params);
        builder.putString("category_server", item.getCategory());
        builder.putLong("group_id", item.getGroupId());
        builder.putLong("item_id", item.getItemId());
        builder.putInt("group_source", item.getGroupSource());
        builder.putString("category_name", categoryName);
        builder.putString("position", "detail");
        builder.putString("enter_from", enterFrom);
        builder.putString("list_entrance", listEntrance);
        builder.putString("scene_type", DrawEventTracker.getSceneType(mShowCategoryType));
        builder.putString("component_type", DrawEventTracker.getComponentType(mShowCategoryType));
        builder.report();
    }

    /**
     * No null check: item is dereferenced when its ids are added, so callers must pass a non-null
     * item. It carries utm_source and has no category_server, scene or component keys.
     */
    void reportDeleteComment(VideoItem item, int mShowCategoryType, int mSourceType) {
        String categoryName = DrawEventTracker.getCategoryName(mShowCategoryType, mSourceType);
        String listEntrance = DrawEventTracker.getListEntrance(mShowCategoryType, mSourceType);
        String enterFrom = DrawEventTracker.getEnterFrom(item, mShowCategoryType, mSourceType);

        EventBuilder builder = EventBuilder.create(tag, "rt_delete_comment", page, params);
        builder.putString("category_name", categoryName);
        builder.putString("list_entrance", listEntrance);
        builder.putLong("item_id", item.getItemId());
        builder.putInt("group_source", item.getGroupSource());
        builder.putString("category_name", categoryName);
        builder.putString("position", "detail");
        builder.putLong("group_id", item.getGroupId());
        builder.putString("utm_source", DevInfo.sPartner);
        builder.putString("enter_from", enterFrom);
        builder.report();
    }

    /**
     * A null item sends nothing. from_page is fixed to the short-video comment page, and that
     * value is shared with reportCommentRollDown.
     */
    void reportEnterComment(VideoItem item, int mShowCategoryType, int mSourceType) {
        if (item == null) {
            return;
        }
        String categoryName = DrawEventTracker.getCategoryName(mShowCategoryType, mSourceType);
        String enterFrom = DrawEventTracker.getEnterFrom(item, mShowCategoryType, mSourceType);
        String listEntrance = DrawEventTracker.getListEntrance(mShowCategoryType, mSourceType);

        EventBuilder builder = EventBuilder.create(tag, "enter_comment", page, params);
        builder.putString("category_server", item.getCategory());
        builder.putLong("group_id", item.getGroupId());
        builder.putLong("item_id", item.getItemId());
        builder.putInt("group_source", item.getGroupSource());
        builder.putString("enter_from", enterFrom);
        builder.putString("from_page", "detail_short_video_comment");
        builder.putString("category_name", categoryName);
        builder.putString("position", "detail");
        builder.putString("list_entrance", listEntrance);
        builder.putString("scene_type", DrawEventTracker.getSceneType(mShowCategoryType));
        builder.putString("component_type", DrawEventTracker.getComponentType(mShowCategoryType));
        builder.report();
    }

    /**
     * A null item sends nothing; stayTime is sent unchanged, with no unit conversion or range
     * check.
     */
    void reportCloseComment(VideoItem item, int mShowCategoryType, int mSourceType, long stayTime) {
        if (item == null) {
            return;
        }
        String categoryName = DrawEventTracker.getCategoryName(mShowCategoryType, mSourceType);
        String enterFrom = DrawEventTracker.getEnterFrom(item, mShowCategoryType, mSourceType);
        String listEntrance = DrawEventTracker.getListEntrance(mShowCategoryType, mSourceType);

        EventBuilder builder = EventBuilder.create(tag, "close_comment", page, params);
        builder.putString("category_server", item.getCategory());
        builder.putLong("group_id", item.getGroupId());
        builder.putLong("item_id", item.getItemId());
        builder.putInt("group_source", item.getGroupSource());
        builder.putString("enter_from", enterFrom);
        builder.putString("category_name", categoryName);
        builder.putString("position", "detail");
        builder.putString("list_entrance", listEntrance);
        builder.putString("scene_type", DrawEventTracker.getSceneType(mShowCategoryType));
        builder.putString("component_type", DrawEventTracker.getComponentType(mShowCategoryType));
        builder.putLong("stay_time", stayTime);
        builder.report();
    }

    /**
     * A null item sends nothing; it sends the same fields as reportEnterComment under the name
     * "comment_roll_down".
     */
    void reportCommentRollDown(VideoItem item, int mShowCategoryType, int mSourceType) {
        if (item == null) {
            return;
        }
        String categoryName = DrawEventTracker.getCategoryName(mShowCategoryType, mSourceType);
        String enterFrom = DrawEventTracker.getEnterFrom(item, mShowCategoryType, mSourceType);
        String listEntrance = DrawEventTracker.getListEntrance(mShowCategoryType, mSourceType);

        EventBuilder builder = EventBuilder.create(tag, "comment_roll_down", page, params);
        builder.putString("category_server", item.getCategory());
        builder.putLong("group_id", item.getGroupId());
        builder.putLong("item_id", item.getItemId());
        builder.putInt("group_source", item.getGroupSource());
        builder.putString("enter_from", enterFrom);
        builder.putString("from_page", "detail_short_video_comment");
        builder.putString("category_name", categoryName);
        builder.putString("position", "detail");
        builder.putString("list_entrance", listEntrance);
        builder.putString("scene_type", DrawEventTracker.getSceneType(mShowCategoryType));
        builder.putString("component_type", DrawEventTracker.getComponentType(mShowCategoryType));
        builder.report();
    }


    /**
     * Same fields as reportDeleteComment under the name "rt_post_comment"; item is dereferenced
     * without a null check, so it must be non-null.
     */
    void reportPostComment(VideoItem item, int mShowCategoryType, int mSourceType) {
        String categoryName = DrawEventTracker.getCategoryName(mShowCategoryType, mSourceType);
        String listEntrance = DrawEventTracker.getListEntrance(mShowCategoryType, mSourceType);
        String enterFrom = DrawEventTracker.getEnterFrom(item, mShowCategoryType, mSourceType);

        EventBuilder builder = EventBuilder.create(tag, "rt_post_comment", page, params);
        builder.putString("category_name", categoryName);
        builder.putString("list_entrance", listEntrance);
        builder.putLong("item_id", item.getItemId());
        builder.putInt("group_source", item.getGroupSource());
        builder.putString("category_name", categoryName);
        builder.putString("position", "detail");
        builder.putLong("group_id", item.getGroupId());
        builder.putString("utm_source", DevInfo.sPartner);
        builder.putString("enter_from", enterFrom);
        builder.report();
    }

    /**
     * Returns true when the pause event was sent and false only for a null item; unlike play and
     * over, it does not read or change videoPlayStarted.
     */
    boolean reportShortVideoPause(VideoItem item, int mShowCategoryType, int mSourceType) {
        if (item == null) {
            return false;
        }
        String categoryName = DrawEventTracker.getCategoryName(mShowCategoryType, mSourceType);
        String enterFrom = DrawEventTracker.getEnterFrom(item, mShowCategoryType, mSourceType);
        String listEntrance = DrawEventTracker.getListEntrance(mShowCategoryType, mSourceType);

        EventBuilder builder = EventBuilder.create(tag, "shortvideo_pause", page, params);
        builder.putString("category_server", item.getCategory());
        builder.putLong("group_id", item.getGroupId());
        builder.putLong("item_id", item.getItemId());
        builder.putInt("group_source", item.getGroupSource());
        builder.putString("category_name", categoryName);
        builder.putString("enter_from", enterFrom);
        builder.putString("position", "detail");
        builder.putString("list_entrance", listEntrance);
        builder.putString("scene_type", DrawEventTracker.getSceneType(mShowCategoryType));
        builder.putString("component_type", DrawEventTracker.getComponentType(mShowCategoryType));
        builder.report();
        return true;
    }

    /**
     * Mirror of reportShortVideoPause with the name "shortvideo_continue"; it returns false only
     * for a null item and does not read or change the play flag.
     */
    boolean reportShortVideoContinue(VideoItem item, int mShowCategoryType, int sourceType) {
        if (item == null) {
            return false;
        }
        String categoryName = DrawEventTracker.getCategoryName(mShowCategoryType, sourceType);
        String enterFrom = DrawEventTracker.getEnterFrom(item, mShowCategoryType, sourceType);
        String listEntrance = DrawEventTracker.getListEntrance(mShowCategoryType, sourceType);

        EventBuilder builder = EventBuilder.create(tag, "shortvideo_continue", page, params);
        builder.putString("category_server", item.getCategory());
        builder.putLong("group_id", item.getGroupId());
        builder.putLong("item_id", item.getItemId());
        builder.putInt("group_source", item.getGroupSource());
        builder.putString("category_name", categoryName);
        builder.putString("enter_from", enterFrom);
        builder.putString("position", "detail");
        builder.putString("list_entrance", listEntrance);
        builder.putString("scene_type", DrawEventTracker.getSceneType(mShowCategoryType));
        builder.putString("component_type", DrawEventTracker.getComponentType(mShowCategoryType));
        builder.report();

        return true;
    }

    /**
     * A null item sends nothing. Category, enter-from and list entrance are derived from subType
     * as the source type. like picks the event name: true sends "rt_like" and false sends
     * "rt_unlike".
     */
    void reportLikeToggle(boolean like, VideoItem item, int mShowCategoryType, int mSourceType, int subType) {
        if (item == null) {
            return;
        }
        String categoryName = DrawEventTracker.getCategoryName(mShowCategoryType, subType);
        String enterFrom = DrawEventTracker.getEnterFrom(item, mShowCategoryType, subType);
        String listEntrance = DrawEventTracker.getListEntrance(mShowCategoryType, subType);

        String action = like ? "rt_like" : "rt_unlike";
        EventBuilder builder = EventBuilder.create(tag, action, page, params);
        builder.putString("category_server", item.getCategory());
        builder.putLong("group_id", item.getGroupId());
        builder.putLong("item_id", item.getItemId());
        builder.putInt("group_source", item.getGroupSource());
        builder.putString("category_name", categoryName);
        builder.putString("position", "detail");
        builder.putString("enter_from", enterFrom);
        builder.putString("list_entrance", listEntrance);
        builder.putString("scene_type", DrawEventTracker.getSceneType(mShowCategoryType));
        builder.putString("component_type", DrawEventTracker.getComponentType(mShowCategoryType));
        builder.report();
    }

    /**
     * Nothing is sent when deleteCount is 0 or negative, so refreshes where nothing was deleted are not
     * reported. prestrainCount and deleteCount are sent as they are.
     */
    void reportPrestrainDelete(String refreshId, int prestrainCount, int deleteCount) {
        if (deleteCount <= 0) {
            return;
        }

        // Sends the counts under short keys; refreshId is passed through unchecked, so null or
        // empty ids are sent as given.
        EventBuilder builder = EventBuilder.create(tag, "prestrain_delete", page, params);
        builder.putString("refresh_id", refreshId);
        builder.putInt("pre_cnt", prestrainCount);
        builder.putInt("pre_delete_cnt", deleteCount);
        builder.report();
    }

    /**
     * Sends a caller-named event with the standard item and category fields; the name is not
     * checked, so the caller decides which event this becomes. A null item sends nothing.
     */
    void reportVideoEvent(String event, VideoItem item, int mShowCategoryType, int mSourceType) {
        if (item == null) {
            return;
        }

        String categoryName = DrawEventTracker.getCategoryName(mShowCategoryType, mSourceType);
        String enterFrom = DrawEventTracker.getEnterFrom(item, mShowCategoryType, mSourceType);
        String listEntrance = DrawEventTracker.getListEntrance(mShowCategoryType, mSourceType);

        EventBuilder builder = EventBuilder.create(tag, event, page, params);
        builder.putString("category_server", item.getCategory());
        builder.putLong("group_id", item.getGroupId());
        builder.putLong("item_id", item.getItemId());
        builder.putInt("group_source", item.getGroupSource());
        builder.putString("enter_from", enterFrom);
        builder.putString("category_name", categoryName);
        builder.putString("position", "detail");
        builder.putString("list_entrance", listEntrance);
        builder.putString("scene_type", DrawEventTracker.getSceneType(mShowCategoryType));
        builder.putString("component_type", DrawEventTracker.getComponentType(mShowCategoryType));
        builder.report();
    }

    /**
     * A null item sends nothing; sends only category and the item's ids and source, with no
     * category-type context.
     */
    void reportRingtoneButtonClick(VideoItem item) {
        if (item == null) {
            return;
        }

        EventBuilder builder = EventBuilder.create(tag, "ringtone_button_click", page, params);
        builder.putString("category_server", item.getCategory());
        builder.putLong("group_id", item.getGroupId());
        builder.putLong("item_id", item.getItemId());
        builder.putInt("group_source", item.getGroupSource());
        builder.report();
    }

    /**
     * Same four item fields as the other ringtone events, under this method's own event name.
     */
    void reportRingtoneLabelClick(VideoItem item) {
        if (item == null) {
            return;
        }

        EventBuilder builder = EventBuilder.create(tag, "ringtong_label_click", page, params);
        builder.putString("category_server", item.getCategory());
        builder.putLong("group_id", item.getGroupId());
        builder.putLong("item_id", item.getItemId());
        builder.putInt("group_source", item.getGroupSource());
        builder.report();
    }

    /**
     * A null item sends nothing; sends only the four item fields under the ringtone show event
     * name.
     */
    void reportRingtoneVideoShow(VideoItem item) {
        if (item == null) {
            return;
        }

        EventBuilder builder = EventBuilder.create(tag, "ringtone_video_show", page, params);
        builder.putString("category_server", item.getCategory());
        builder.putLong("group_id", item.getGroupId());
        builder.putLong("item_id", item.getItemId());
        builder.putInt("group_source", item.getGroupSource());
        builder.report();
    }

    /**
     * A null item sends nothing; sends the four item fields under the ringtone icon event name.
     */
    void reportRingtoneIconClick(VideoItem item) {
        if (item == null) {
            return;
        }

        EventBuilder builder = EventBuilder.create(tag, "ringtone_icon_click", page, params);
        builder.putString("category_server", item.getCategory());
        builder.putLong("group_id", item.getGroupId());
        builder.putLong("item_id", item.getItemId());
        builder.putInt("group_source", item.getGroupSource());
        builder.report();
    }

    /**
     * Sends the four item fields under the event name written in the next line, which differs from
     * the other ringtone names.
     */
    void reportUsernameClick(VideoItem item) {
        if (item == null) {
            return;
        }

        EventBuilder builder = EventBuilder.create(tag, "ringtonge_username_click", page, params);
        builder.putString("category_server", item.getCategory());
        builder.putLong("group_id", item.getGroupId());
        builder.putLong("item_id", item.getItemId());
        builder.putInt("group_source", item.getGroupSource());
        builder.report();
    }

    /**
     * The guard is on type, not item: a null or empty type sends nothing, while item goes to the
     * enter-from lookup without a check here. Source type 0 is used, and type is sent as
     * enter_type.
     */
    void reportEnterCategory(int mShowCategoryType, String type, VideoItem item) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        String categoryName = DrawEventTracker.getCategoryName(mShowCategoryType, 0);
        String enterFrom = DrawEventTracker.getEnterFrom(item, mShowCategoryType, 0);
        String listEntrance = DrawEventTracker.getListEntrance(mShowCategoryType, 0);

        EventBuilder builder = EventBuilder.create(tag, "enter_category", page, params);
        builder.putString("category_name", categoryName);
        builder.putString("enter_from", enterFrom);
        builder.putString("enter_type", type);
        builder.putString("position", "detail");
        builder.putString("list_entrance", listEntrance);
        builder.putString("scene_type", DrawEventTracker.getSceneType(mShowCategoryType));
        builder.putString("component_type", DrawEventTracker.getComponentType(mShowCategoryType));
        builder.report();
    }

    /**
     * Same guard and fields as reportEnterCategory, under the name "tab_to_end": a null or empty
     * type sends nothing and source type 0 is used.
     */
    void reportTabToEnd(int mShowCategoryType, String type, VideoItem item) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        String categoryName = DrawEventTracker.getCategoryName(mShowCategoryType, 0);
        String enterFrom = DrawEventTracker.getEnterFrom(item, mShowCategoryType, 0);
        String listEntrance = DrawEventTracker.getListEntrance(mShowCategoryType, 0);

        EventBuilder builder = EventBuilder.create(tag, "tab_to_end", page, params);
        builder.putString("category_name", categoryName);
        builder.putString("enter_from", enterFrom);
        builder.putString("enter_type", type);
        builder.putString("position", "detail");
        builder.putString("list_entrance", listEntrance);

        builder.putString("scene_type", DrawEventTracker.getSceneType(mShowCategoryType));
        builder.putString("component_type", DrawEventTracker.getComponentType(mShowCategoryType));
        builder.report();
    }

    /**
     * Same fields as reportPostComment under the name "comment_write_button"; item is dereferenced
     * directly, so it must be non-null.
     */
    void reportCommentWriteButton(VideoItem item, int mShowCategoryType, int mSourceType) {
        String categoryName = DrawEventTracker.getCategoryName(mShowCategoryType, mSourceType);
        String listEntrance = DrawEventTracker.getListEntrance(mShowCategoryType, mSourceType);
        String enterFrom = DrawEventTracker.getEnterFrom(item, mShowCategoryType, mSourceType);

        EventBuilder builder = EventBuilder.create(tag, "comment_write_button", page, params);
        builder.putString("category_name", categoryName);
        builder.putString("list_entrance", listEntrance);
        builder.putLong("item_id", item.getItemId());
        builder.putInt("group_source", item.getGroupSource());
        builder.putString("category_name", categoryName);
        builder.putString("position", "detail");
        builder.putLong("group_id", item.getGroupId());
        builder.putString("utm_source", DevInfo.sPartner);
        builder.putString("enter_from", enterFrom);
        builder.report();
    }

    /**
     * Nothing is checked here: time is sent as stay_time unchanged, and item goes only to the
     * enter-from lookup. Source type 0 is used for all three lookups.
     */
    void reportStayCategory(int mShowCategoryType, long time, VideoItem item) {
        String categoryName = DrawEventTracker.getCategoryName(mShowCategoryType, 0);
        String enterFrom = DrawEventTracker.getEnterFrom(item, mShowCategoryType, 0);
        String listEntrance = DrawEventTracker.getListEntrance(mShowCategoryType, 0);

        EventBuilder builder = EventBuilder.create(tag, "stay_category", page, params);
        builder.putString("category_name", categoryName);
        builder.putString("enter_from", enterFrom);
        builder.putLong("stay_time", time);
        builder.putString("position", "detail");
        builder.putString("list_entrance", listEntrance);
        builder.putString("scene_type", DrawEventTracker.getSceneType(mShowCategoryType));
        builder.putString("component_type", DrawEventTracker.getComponentType(mShowCategoryType));
        builder.report();
    }
}
