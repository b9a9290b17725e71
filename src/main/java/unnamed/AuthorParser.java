package unnamed;

import com.bytedance.sdk.dp.utils.JSON;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the content server's JSON: a feed page ({@code ret, msg, req_id, extra, title, page, total, data:[item]})
 * and its items. An item carries {@code id, group_id, item_id, content_type, item_type, cell_type, title, source,
 * category, category_name, category_server, page_name, name, group_source, has_video, video_duration, video_size,
 * video_id, video:{video_list…}, image_list/cover_list:[{url}], cover_image:{url}, cover_url,
 * like_count, comment_count, share_count, play_count, publish_time, create_time, cursor_time, offset, share_url,
 * is_stick, is_liked, user_info:{…}, music:{title, cover_url}, mix_info:{title}, compilation:{id, title, rank},
 * ringtone:{title, url, detail_url}, drama:{index}, digg_info:{…}, filter_words:[{id, name}], extra, label_text, label_source, root_gid,
 * impr_count_from_root_gid, trending_words, trending_words_id, live_id, ad_code_id, ad_name}.
 */
public class AuthorParser {

    public static PagedListData parse(JSONObject json) {
        PagedListData page = new PagedListData();
        page.parseJson(json);
        if (json == null) {
            return page;
        }
        page.setTitle(JSON.getString(json, "title"));
        page.setPageNumber(JSON.getInt(json, "page"));
        page.setTotalCount(JSON.getInt(json, "total"));
        page.setHasMore(json.optBoolean("has_more"));
        JSONArray array = JSON.getJsonArray(json, "data");
        page.setJsonItems(array);
        List<VideoItem> items = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                VideoItem item = parseVideoItem(array.optJSONObject(i));
                if (item != null) {
                    items.add(item);
                }
            }
        }
        page.setData(items);
        return page;
    }

    public static VideoItem parseVideo(JSONObject json) {
        return parseVideoItem(json);
    }

    /** One item, or null for no object. */
    public static VideoItem parseVideoItem(JSONObject o) {
        if (o == null) {
            return null;
        }
        VideoItem v = new VideoItem();
        v.groupId = JSON.getLong(o, "group_id");
        v.id = JSON.getLong(o, "id", v.groupId);
        v.itemId = JSON.getLong(o, "item_id", v.groupId);
        v.contentType = JSON.getInt(o, "content_type", VideoItem.CONTENT_ARTICLE);
        v.itemType = JSON.getInt(o, "item_type");
        v.cellType = JSON.getString(o, "cell_type");
        v.title = JSON.getString(o, "title");
        v.source = JSON.getString(o, "source");
        v.category = JSON.getString(o, "category");
        v.categoryName = JSON.getString(o, "category_name");
        v.categoryServer = JSON.getString(o, "category_server");
        v.pageName = JSON.getString(o, "page_name");
        v.name = JSON.getString(o, "name");
        v.groupSource = JSON.getInt(o, "group_source");
        v.hasVideo = JSON.getBoolean(o, "has_video");
        v.videoDuration = JSON.getInt(o, "video_duration");
        v.videoSize = JSON.getLong(o, "video_size");
        v.videoId = JSON.getString(o, "video_id", null);
        JSONObject video = JSON.getJsonObject(o, "video");
        if (video != null) {
            v.video = new VideoInfo();
            v.video.setJson(video);
        }
        v.imageList = parseImages(JSON.getJsonArray(o, "image_list"));
        v.coverList = parseImages(JSON.getJsonArray(o, "cover_list"));
        v.coverImage = parseImage(JSON.getJsonObject(o, "cover_image"));
        v.coverUrl = JSON.getString(o, "cover_url", v.coverImage == null ? null : v.coverImage.getUrl());
        v.likeCount = JSON.getInt(o, "like_count");
        v.commentCount = JSON.getInt(o, "comment_count");
        v.shareCount = JSON.getInt(o, "share_count");
        v.playCount = JSON.getLong(o, "play_count");
        v.publishTime = JSON.getLong(o, "publish_time");
        v.createTime = JSON.getLong(o, "create_time", v.publishTime);
        v.cursorTime = JSON.getLong(o, "cursor_time");
        v.offset = JSON.getInt(o, "offset");
        v.shareUrl = JSON.getString(o, "share_url", null);
        v.stick = JSON.getBoolean(o, "is_stick");
        v.liked = JSON.getBoolean(o, "is_liked");
        v.author = parseUser(JSON.getJsonObject(o, "user_info"));
        JSONObject music = JSON.getJsonObject(o, "music");
        if (music != null) {
            v.music = new VideoItem.Music();
            v.music.title = JSON.getString(music, "title");
            v.music.coverUrl = JSON.getString(music, "cover_url", null);
        }
        JSONObject mix = JSON.getJsonObject(o, "mix_info");
        if (mix != null) {
            v.mixInfo = new VideoItem.MixInfo();
            v.mixInfo.title = JSON.getString(mix, "title");
        }
        JSONObject compilation = JSON.getJsonObject(o, "compilation");
        if (compilation != null) {
            v.compilation = new VideoItem.Compilation();
            v.compilation.id = JSON.getLong(compilation, "id");
            v.compilation.title = JSON.getString(compilation, "title");
            v.compilation.rank = JSON.getInt(compilation, "rank");
        }
        JSONObject ringtone = JSON.getJsonObject(o, "ringtone");
        if (ringtone != null) {
            v.ringtone = new VideoItem.Ringtone();
            v.ringtone.title = JSON.getString(ringtone, "title");
            v.ringtone.url = JSON.getString(ringtone, "url", null);
            v.ringtone.detailUrl = JSON.getString(ringtone, "detail_url", null);
        }
        JSONArray words = JSON.getJsonArray(o, "filter_words");
        if (words != null) {
            v.dislikeList = new ArrayList<>();
            for (int i = 0; i < words.length(); i++) {
                JSONObject w = words.optJSONObject(i);
                if (w != null) {
                    KeyValueBean bean = new KeyValueBean();
                    bean.setKey(JSON.getString(w, "id"));
                    bean.setValue(JSON.getString(w, "name"));
                    v.dislikeList.add(bean);
                }
            }
        }
        JSONObject drama = JSON.getJsonObject(o, "drama");
        if (drama != null) {
            v.drama = new VideoItem.Drama();
            v.drama.index = JSON.getInt(drama, "index");
        }
        v.diggInfo = JSON.getJsonObject(o, "digg_info");
        v.json = o;
        Object extra = JSON.getObject(o, "extra");
        v.extra = extra == null ? null : extra.toString();
        v.labelText = JSON.getString(o, "label_text", null);
        v.labelSource = JSON.getString(o, "label_source", null);
        v.rootGroupId = JSON.getLong(o, "root_gid");
        v.imprCountFromRootGid = JSON.getInt(o, "impr_count_from_root_gid");
        v.trendingWords = JSON.getString(o, "trending_words", null);
        v.trendingWordsId = JSON.getString(o, "trending_words_id", null);
        long liveId = JSON.getLong(o, "live_id");
        v.liveId = liveId > 0 ? liveId : null;
        v.adCodeId = JSON.getString(o, "ad_code_id", null);
        v.adName = JSON.getString(o, "ad_name", null);
        return v;
    }

    /** An author ({@code user_id, name, avatar_url, cover_url, description, user_type, like_count, fans_count,
     * follow_count, cursor, is_followed, is_blocked}), or null for no object. */
    static ListenerInterface parseUser(JSONObject o) {
        if (o == null) {
            return null;
        }
        ListenerInterface u = new ListenerInterface();
        u.userId = JSON.getString(o, "user_id", null);
        u.name = JSON.getString(o, "name");
        u.avatarUrl = JSON.getString(o, "avatar_url", null);
        u.coverUrl = JSON.getString(o, "cover_url", null);
        u.description = JSON.getString(o, "description");
        u.userType = JSON.getInt(o, "user_type");
        u.likeCount = JSON.getLong(o, "like_count");
        u.fansCount = JSON.getLong(o, "fans_count");
        u.followCount = JSON.getLong(o, "follow_count");
        u.cursor = JSON.getInt(o, "cursor");
        u.followed = JSON.getBoolean(o, "is_followed");
        u.blocked = JSON.getBoolean(o, "is_blocked");
        return u;
    }

    private static List<ImageInfo> parseImages(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<ImageInfo> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            ImageInfo image = parseImage(array.optJSONObject(i));
            if (image != null) {
                list.add(image);
            }
        }
        return list;
    }

    private static ImageInfo parseImage(JSONObject o) {
        if (o == null) {
            return null;
        }
        ImageInfo image = new ImageInfo();
        image.setUrl(JSON.getString(o, "url", null));
        return image;
    }
}
