// Stand-in server part for the content SDK's author page, the user's liked videos and followed authors, and the
// grid and card widgets (the content SDK's server is not available).
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Works on the "video" channel's videos and authors of {@link ContentDrawRoutes} and the user's likes and follows
 * kept in {@link ContentServer}: an author's videos (newest first, paged by publish time) and two mixes, blocking an
 * author ({@link ContentServer#blocks}; a block drops the follow), the liked videos (latest liked first, paged by
 * like order) and their unliking, the followed authors, the user's profile counts; the grid and card widgets (asked
 * by channel or by a "video_" scene name) get the "video" channel's stream.
 */
final class ContentAuthorRoutes {
    private static final int PAGE = 10;

    private ContentAuthorRoutes() {
    }

    static boolean route(ContentServer s, String user, String path, Map<String, String> form, Map<String, Object> answer) {
        switch (path) {
            case "/data/stream/user/video/list/v3/":
                if ("1".equals(form.get("platform_source"))) mixes(form, answer);
                else authorVideos(s, user, form, answer);
                return true;
            case "/relation/sdk/action/block/v1/":
            case "/relation/sdk/action/unblock/v1/":
                block(s, user, form.getOrDefault("user_id", ""), path.contains("/block/"), answer);
                return true;
            case "/data/stream/user/sdk/like/list/v3":
                likeList(s, user, form, answer);
                return true;
            case "/data/stream/sdk/batch_unlike/v3/":
                for (String id : form.getOrDefault("group_ids", "").split(",")) {
                    if (!id.isEmpty()) set(s.likes, user).remove(Long.parseLong(id));
                }
                return true;
            case "/relation/sdk/list/following/v1/":
                List<Map<String, Object>> data = new ArrayList<>();
                for (String author : set(s.follows, user)) data.add(author(s, user, author));
                answer.put("data", data);
                answer.put("total", data.size());
                return true;
            case "/data/stream/user/nick_name":
                answer.put("name", "用户" + Math.abs(user.hashCode() % 10000));
                answer.put("avator", s.baseUrl() + "/img/" + Math.abs(user.hashCode() % 1000) + ".png");
                answer.put("total_digg_count", set(s.likes, user).size());
                answer.put("total_following_count", set(s.follows, user).size());
                return true;
            case "/data/stream/v3/":
                // The grid and video card widgets ask by channel, the other widgets by a "video_" scene name; the
                // news feed by category alone.
                if (form.getOrDefault("channel", "").isEmpty() && !form.getOrDefault("scene_name", "").startsWith("video_")) {
                    return false;
                }
                form.put("category", "video");
                return false;
            default:
                return false;
        }
    }

    /** A news channel's first page holds a video card (its videos come from the card's own stream) fourth. */
    static void videoCard(String category, List<Map<String, Object>> page) {
        if (category.equals("video") || page.size() < 4) return;
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("group_id", 9_000_000L + Math.abs(category.hashCode() % 100_000));
        card.put("content_type", 5);
        card.put("title", "小视频");
        card.put("category", category);
        page.add(3, card);
    }

    private static boolean isAuthor(String id) {
        return id.matches("700000[0-4]");
    }

    /** The author's videos, newest first, published before the cursor (a publish time; 1 or less: the newest). */
    private static void authorVideos(ContentServer s, String user, Map<String, String> form, Map<String, Object> answer) {
        String author = form.getOrDefault("category", "");
        if (!isAuthor(author)) {
            answer.put("ret", 22);
            answer.put("msg", "作者不存在");
            return;
        }
        long cursor = Long.parseLong(form.getOrDefault("cursor", "0"));
        List<Map<String, Object>> data = new ArrayList<>();
        boolean more = false;
        int total = 0;
        for (Map<String, Object> v : s.videos(user)) {
            if (!author.equals(authorOf(v).get("user_id"))) continue;
            total++;
            long time = ((Number) v.get("publish_time")).longValue();
            if (cursor > 1 && time >= cursor) continue;
            if (data.size() == PAGE) {
                more = true;
                continue;
            }
            v.put("cursor_time", time);
            authorOf(v).put("is_blocked", set(s.blocks, user).contains(author));
            data.add(v);
        }
        answer.put("data", data);
        answer.put("total", total);
        answer.put("has_more", more);
    }

    /** The author's two mixes, paged by cursor (an index) and count. */
    private static void mixes(Map<String, String> form, Map<String, Object> answer) {
        String author = form.getOrDefault("user_id", "");
        int cursor = Integer.parseInt(form.getOrDefault("cursor", "0"));
        int count = Integer.parseInt(form.getOrDefault("count", "20"));
        int total = isAuthor(author) ? 2 : 0;
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = cursor; i < total && data.size() < count; i++) {
            Map<String, Object> mix = new LinkedHashMap<>();
            mix.put("mix_id", Long.parseLong(author) * 10 + i + 1);
            mix.put("mix_name", "作者" + author.charAt(author.length() - 1) + "的合集" + (i + 1));
            mix.put("total", 3);
            data.add(mix);
        }
        answer.put("data", data);
        answer.put("total", total);
        answer.put("cursor", cursor + data.size());
        answer.put("has_more", cursor + data.size() < total);
    }

    private static void block(ContentServer s, String user, String author, boolean block, Map<String, Object> answer) {
        if (!isAuthor(author)) {
            answer.put("ret", 22);
            answer.put("msg", "作者不存在");
            return;
        }
        if (block) {
            set(s.blocks, user).add(author);
            set(s.follows, user).remove(author);
        } else {
            set(s.blocks, user).remove(author);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("block", block);
        data.put("user_id", author);
        answer.put("data", data);
    }

    /** The liked videos, the latest liked first; a video's cursor is its like order ("0": the first page). */
    private static void likeList(ContentServer s, String user, Map<String, String> form, Map<String, Object> answer) {
        long cursor = Long.parseLong(form.getOrDefault("cursor", "0"));
        List<Long> liked = new ArrayList<>(set(s.likes, user));
        Map<Long, Map<String, Object>> videos = new LinkedHashMap<>();
        for (Map<String, Object> v : s.videos(user)) videos.put(((Number) v.get("group_id")).longValue(), v);
        List<Map<String, Object>> data = new ArrayList<>();
        boolean more = false;
        for (int order = liked.size(); order >= 1; order--) {
            Map<String, Object> v = videos.get(liked.get(order - 1));
            if (v == null || cursor > 0 && order >= cursor) continue;
            if (data.size() == PAGE) {
                more = true;
                break;
            }
            v.put("cursor_time", order);
            v.put("cover_list", List.of(v.get("cover_image")));
            data.add(v);
        }
        answer.put("data", data);
        answer.put("total", liked.size());
        answer.put("has_more", more);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> authorOf(Map<String, Object> video) {
        return (Map<String, Object>) video.get("user_info");
    }

    private static Map<String, Object> author(ContentServer s, String user, String id) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("user_id", id);
        u.put("name", "作者" + id.substring(id.length() - 1));
        u.put("avatar_url", s.baseUrl() + "/img/" + id + ".png");
        u.put("is_followed", set(s.follows, user).contains(id));
        u.put("is_blocked", set(s.blocks, user).contains(id));
        return u;
    }

    private static <T> Set<T> set(Map<String, Set<T>> perUser, String user) {
        return perUser.computeIfAbsent(user, k -> new LinkedHashSet<>());
    }
}
