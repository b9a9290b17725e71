// Stand-in server part for the content SDK's short-video (draw) page: its videos, likes, follows and video models.
package standin.server;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The "video" channel's articles are short videos, each by one of five authors (user id 7000000 + id % 5), lasting
 * 10 to 29 s. A like ({@code digg} / {@code undigg} on {@code /data/stream/item_action/v1/}) and a follow
 * ({@code /relation/sdk/action/follow/v3/}, {@code /unfollow/v3/}) are kept per user in
 * {@link ContentServer#likes} and {@link ContentServer#follows}; a video's like count is the number of users liking it.
 * The channel's first page also holds one live room (content type 3), which the live plugin would play.
 */
final class ContentDrawRoutes {
    /** The id of the "video" channel's live room. */
    static final long LIVE_ROOM = 8_000_001L;

    private ContentDrawRoutes() {
    }

    static boolean route(ContentServer s, String user, String path, Map<String, String> form, Map<String, Object> answer) {
        switch (path) {
            case "/data/stream/item_action/v1/":
                like(s, user, form, answer);
                return true;
            case "/relation/sdk/action/follow/v3/":
            case "/relation/sdk/action/unfollow/v3/":
                follow(s, user, path.contains("/follow/"), form, answer);
                return true;
            case "/data/video/model/v1/":
                long id = number(form.getOrDefault("video_id", "").replace("v", ""));
                answer.put("data", model(id));
                return true;
            default:
                return false;
        }
    }

    /** A "video" channel item gets its video, author and the user's like; others pass as they are. */
    static Map<String, Object> video(ContentServer s, String user, ContentServer.Article a, Map<String, Object> o) {
        if (!"video".equals(a.category)) return o;
        o.put("content_type", 2);
        o.put("has_video", true);
        o.put("video_id", "v" + a.id);
        o.put("video_duration", duration(a.id));
        o.put("video", model(a.id));
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("url", s.baseUrl() + "/img/" + a.id + ".png");
        o.put("image_list", List.of(image));
        o.put("cover_image", image);
        o.put("user_info", author(s, user, authorOf(a.id)));
        o.put("like_count", likeCount(s, a.id));
        o.put("comment_count", s.social.comments(a.id).size());
        o.put("is_liked", s.likes.getOrDefault(user, Set.of()).contains(a.id));
        return o;
    }

    /** The "video" channel's first page holds its one live room, on air now, second. */
    static void live(ContentServer s, String category, List<Map<String, Object>> page) {
        if (!category.equals("video") || page.isEmpty()) return;
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("group_id", LIVE_ROOM);
        room.put("item_id", LIVE_ROOM);
        room.put("content_type", 3);
        room.put("live_id", LIVE_ROOM);
        room.put("title", "直播中");
        room.put("category", category);
        Map<String, Object> image = Map.of("url", s.baseUrl() + "/img/" + LIVE_ROOM + ".png");
        room.put("image_list", List.of(image));
        room.put("cover_image", image);
        page.add(1, room);
    }

    private static void like(ContentServer s, String user, Map<String, String> form, Map<String, Object> answer) {
        String action = form.getOrDefault("action", "");
        long id = number(form.get("group_id"));
        if (id <= 0 || !(action.equals("digg") || action.equals("undigg"))) {
            refuse(answer);
            return;
        }
        Set<Long> liked = s.likes.computeIfAbsent(user, k -> new LinkedHashSet<>());
        boolean changed = action.equals("digg") ? liked.add(id) : liked.remove(id);
        answer.put("action_exist", changed ? "0" : "1");
        answer.put("digg_count", likeCount(s, id));
        answer.put("bury_count", 0);
    }

    private static void follow(ContentServer s, String user, boolean follow, Map<String, String> form,
                               Map<String, Object> answer) {
        String author = form.getOrDefault("user_id", "");
        if (number(author) <= 0) {
            refuse(answer);
            return;
        }
        Set<String> followed = s.follows.computeIfAbsent(user, k -> new LinkedHashSet<>());
        if (follow) followed.add(author); else followed.remove(author);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("status", 0);
        data.put("user_info", author(s, user, author));
        answer.put("data", data);
    }

    private static Map<String, Object> author(ContentServer s, String user, String id) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("user_id", id);
        u.put("name", "作者" + id.substring(id.length() - 1));
        u.put("avatar_url", s.baseUrl() + "/img/" + id + ".png");
        u.put("is_followed", s.follows.getOrDefault(user, Set.of()).contains(id));
        int fans = 0;
        for (Set<String> f : s.follows.values()) if (f.contains(id)) fans++;
        u.put("fans_count", fans);
        // The likes the author's videos got, from all users; the authors follow no one.
        int likes = 0;
        for (Set<Long> l : s.likes.values()) for (long v : l) if (s.isVideo(v) && id.equals(authorOf(v))) likes++;
        u.put("like_count", likes);
        u.put("follow_count", 0);
        return u;
    }

    /** The user id of a video's author. */
    private static String authorOf(long id) {
        return String.valueOf(7_000_000L + id % 5);
    }

    /** A video's play info: its id, duration and one play address. */
    private static Map<String, Object> model(long id) {
        Map<String, Object> v1 = new LinkedHashMap<>();
        v1.put("main_url", "http://127.0.0.1/video/" + id + ".mp4");
        v1.put("vwidth", 720);
        v1.put("vheight", 1280);
        v1.put("size", 1_000_000L + id % 1000);
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("video_id", "v" + id);
        model.put("video_duration", duration(id));
        model.put("video_list", Map.of("video_1", v1));
        return model;
    }

    private static int duration(long id) {
        return 10 + (int) (id % 20);
    }

    private static int likeCount(ContentServer s, long id) {
        int n = 0;
        for (Set<Long> l : s.likes.values()) if (l.contains(id)) n++;
        return n;
    }

    private static void refuse(Map<String, Object> answer) {
        answer.put("ret", 22);
        answer.put("msg", "缺少必要参数");
    }

    private static long number(String text) {
        try {
            return Long.parseLong(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
