// Stand-in for the content SDK's server (not available), its author part: authors, their videos and mixes, blocks,
// the user's liked videos and followed authors, and the video streams of the grid and card widgets.
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Five authors ({@code 7100001}…) with twelve videos each (author {@code a}'s {@code k}-th video is
 * {@code 8100000 + a*100 + k}, one published an hour, newest first) and two mixes each. Per user: the blocked authors,
 * the liked videos (in order of liking) and the followed authors, kept by {@link ContentServer}.
 */
final class ContentAuthorRoutes {
    static final int AUTHORS = 5;
    static final int VIDEOS = 12;
    private static final int PAGE = 10;

    private final ContentServer server;
    private final long start = System.currentTimeMillis();
    private final Map<String, Set<String>> blocks = new HashMap<>();
    /** Per user and widget channel: how many of the stream's videos were handed out. */
    private final Map<String, Integer> streamSeen = new HashMap<>();

    ContentAuthorRoutes(ContentServer server) {
        this.server = server;
    }

    /** Answers the path if it is one of this part's; false leaves it to the rest of the server. */
    boolean route(String path, String user, Map<String, String> form, Map<String, Object> answer) {
        switch (path) {
            case "/data/stream/user/video/list/v3/":
                if ("1".equals(form.get("platform_source"))) mixes(form, answer);
                else authorVideos(user, form, answer);
                return true;
            case "/relation/sdk/action/block/v1/":
            case "/relation/sdk/action/unblock/v1/":
                block(user, form.getOrDefault("user_id", ""), path.contains("/block/"), answer);
                return true;
            case "/data/stream/user/sdk/like/list/v3":
                likeList(user, form, answer);
                return true;
            case "/data/stream/sdk/batch_unlike/v3/":
                for (String id : form.getOrDefault("group_ids", "").split(",")) {
                    if (!id.isEmpty()) server.likes(user).remove(Long.parseLong(id));
                }
                return true;
            case "/relation/sdk/list/following/v1/":
                following(user, answer);
                return true;
            case "/data/stream/user/nick_name":
                answer.put("name", "用户" + Math.abs(user.hashCode() % 10000));
                answer.put("avator", server.baseUrl() + "/img/" + Math.abs(user.hashCode() % 1000) + ".png");
                answer.put("total_digg_count", server.likes(user).size());
                answer.put("total_following_count", server.follows(user).size());
                return true;
            case "/data/stream/v3/":
                // The grid and video card widgets ask by channel, the other widgets by a "video_" scene name.
                if (form.getOrDefault("channel", "").isEmpty() && !form.getOrDefault("scene_name", "").startsWith("video_")) {
                    return false;
                }
                stream(user, form, answer);
                return true;
            default:
                return false;
        }
    }

    static boolean isAuthor(String authorId) {
        try {
            long a = Long.parseLong(authorId) - 7_100_000L;
            return a >= 1 && a <= AUTHORS;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The author's videos newer first, from the cursor (a publish time; 1 or less: the newest). */
    private void authorVideos(String user, Map<String, String> form, Map<String, Object> answer) {
        String author = form.getOrDefault("category", "");
        if (!isAuthor(author)) {
            answer.put("ret", 22);
            answer.put("msg", "作者不存在");
            return;
        }
        long cursor = Long.parseLong(form.getOrDefault("cursor", "0"));
        int a = Integer.parseInt(author) - 7_100_000;
        List<Map<String, Object>> data = new ArrayList<>();
        boolean more = false;
        for (int k = 1; k <= VIDEOS; k++) {
            long id = 8_100_000L + a * 100L + k;
            if (cursor > 1 && publish(id) >= cursor) continue;
            if (data.size() < PAGE) data.add(video(user, id));
            else more = true;
        }
        answer.put("data", data);
        answer.put("total", VIDEOS);
        answer.put("has_more", more);
    }

    /** The author's mixes, paged by cursor (an index) and count. */
    private void mixes(Map<String, String> form, Map<String, Object> answer) {
        String author = form.getOrDefault("user_id", "");
        int cursor = Integer.parseInt(form.getOrDefault("cursor", "0"));
        int count = Integer.parseInt(form.getOrDefault("count", "20"));
        List<Map<String, Object>> data = new ArrayList<>();
        int total = isAuthor(author) ? 2 : 0;
        for (int i = cursor; i < total && data.size() < count; i++) {
            Map<String, Object> mix = new LinkedHashMap<>();
            mix.put("mix_id", Long.parseLong(author) * 10 + i + 1);
            mix.put("mix_name", "合集" + (i + 1));
            mix.put("total", VIDEOS / 2);
            data.add(mix);
        }
        answer.put("data", data);
        answer.put("total", total);
        answer.put("cursor", cursor + data.size());
        answer.put("has_more", cursor + data.size() < total);
    }

    private void block(String user, String author, boolean block, Map<String, Object> answer) {
        if (!isAuthor(author)) {
            answer.put("ret", 22);
            answer.put("msg", "作者不存在");
            return;
        }
        Set<String> blocked = blocks.computeIfAbsent(user, k -> new LinkedHashSet<>());
        if (block) blocked.add(author);
        else blocked.remove(author);
        if (block) server.follows(user).remove(author);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("block", block);
        data.put("user_id", author);
        answer.put("data", data);
    }

    /** The liked videos, the latest liked first; the cursor is the like order of the last one shown ("0": first page). */
    private void likeList(String user, Map<String, String> form, Map<String, Object> answer) {
        long cursor = Long.parseLong(form.getOrDefault("cursor", "0"));
        List<Map.Entry<Long, Long>> liked = new ArrayList<>(server.likes(user).entrySet());
        liked.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
        List<Map<String, Object>> data = new ArrayList<>();
        boolean more = false;
        for (Map.Entry<Long, Long> e : liked) {
            if (cursor > 0 && e.getValue() >= cursor) continue;
            if (data.size() >= PAGE) {
                more = true;
                break;
            }
            Map<String, Object> item = video(user, e.getKey());
            item.put("cursor_time", e.getValue());
            data.add(item);
        }
        answer.put("data", data);
        answer.put("total", liked.size());
        answer.put("has_more", more);
    }

    private void following(String user, Map<String, Object> answer) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (String author : server.follows(user)) data.add(author(user, author));
        answer.put("data", data);
        answer.put("total", data.size());
        answer.put("has_more", false);
    }

    /** All authors' videos newest first, less those of blocked authors: open and refresh from the top, loadmore on. */
    private void stream(String user, Map<String, String> form, Map<String, Object> answer) {
        List<Long> all = new ArrayList<>();
        for (int k = 1; k <= VIDEOS; k++) {
            for (int a = 1; a <= AUTHORS; a++) {
                if (!blocks.getOrDefault(user, Set.of()).contains(String.valueOf(7_100_000 + a))) {
                    all.add(8_100_000L + a * 100L + k);
                }
            }
        }
        String key = user + "|" + form.get("channel") + form.get("scene_name");
        int from = "loadmore".equals(form.get("action")) ? streamSeen.getOrDefault(key, 0) : 0;
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = from; i < all.size() && data.size() < PAGE; i++) data.add(video(user, all.get(i)));
        streamSeen.put(key, from + data.size());
        answer.put("data", data);
        answer.put("has_more", from + data.size() < all.size());
    }

    private long publish(long id) {
        return start - (id % 100) * 3_600_000L;
    }

    /** A video as the content client reads it, with the user's like and its author's follow and block state. */
    Map<String, Object> video(String user, long id) {
        Map<String, Object> o = new LinkedHashMap<>();
        String author = String.valueOf(7_100_000 + (id - 8_100_000L) / 100);
        o.put("group_id", id);
        o.put("item_id", id);
        o.put("content_type", 2);
        o.put("has_video", true);
        o.put("video_id", "v" + id);
        o.put("video_duration", 15 + id % 30);
        o.put("title", "作者" + author + " 的视频 " + id % 100);
        o.put("source", "作者" + author);
        o.put("category", "hotsoon_video");
        o.put("publish_time", publish(id) / 1000);
        o.put("cursor_time", publish(id));
        o.put("cover_image", Map.of("url", server.baseUrl() + "/img/" + id + ".png"));
        o.put("share_url", server.baseUrl() + "/v/" + id);
        o.put("like_count", 100 + id % 100 + (server.likes(user).containsKey(id) ? 1 : 0));
        o.put("is_liked", server.likes(user).containsKey(id));
        o.put("user_info", author(user, author));
        return o;
    }

    Map<String, Object> author(String user, String author) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("user_id", author);
        u.put("name", "作者" + author);
        u.put("avatar_url", server.baseUrl() + "/img/" + author + ".png");
        u.put("description", "作者" + author + " 的主页");
        u.put("follow_count", 3);
        u.put("fans_count", 1000 + (server.follows(user).contains(author) ? 1 : 0));
        u.put("like_count", 5000);
        u.put("is_followed", server.follows(user).contains(author));
        u.put("is_blocked", blocks.getOrDefault(user, Set.of()).contains(author));
        return u;
    }
}
