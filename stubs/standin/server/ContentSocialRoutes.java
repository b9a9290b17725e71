// Stand-in for the content SDK's server, its social part: the comment, report and short-link paths of ContentServer.
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Comments are kept per video (group id) with their author (the request's access token), who alone may delete
 * them; reports are kept in order; a share link gets a short link under the server's base URL. (Blocking an author
 * is the author part's, ContentAuthorRoutes.) Called from {@link ContentServer}'s dispatch, under its lock.
 */
public final class ContentSocialRoutes {

    /** One comment on a video. */
    public static final class Comment {
        public final long id;
        public final long groupId;
        public final String user;
        public final String text;
        public final long createSeconds;

        Comment(long id, long groupId, String user, String text, long createSeconds) {
            this.id = id;
            this.groupId = groupId;
            this.user = user;
            this.text = text;
            this.createSeconds = createSeconds;
        }
    }

    private final ContentServer server;
    private final Map<Long, List<Comment>> comments = new HashMap<>();
    /** The reports received, in order: their form fields and the reporting user. */
    public final List<Map<String, String>> reports = new ArrayList<>();
    /** Short link code to the link it stands for. */
    private final Map<String, String> links = new LinkedHashMap<>();
    private long nextCommentId = 9_000_001L;

    ContentSocialRoutes(ContentServer server) {
        this.server = server;
    }

    /** Answers the path if it is one of these; false for any other path. */
    boolean route(String path, String user, Map<String, String> form, Map<String, Object> answer) {
        switch (path) {
            case "/comment/sdk/create/v1/":
                create(user, form, answer);
                return true;
            case "/comment/sdk/delete/v1/":
                delete(user, form, answer);
                return true;
            case "/feedback/report/commit":
                if (number(form.get("group_id")) <= 0 || form.getOrDefault("report_type", "").isEmpty()) {
                    refuse(answer, "缺少必要参数");
                    return true;
                }
                Map<String, String> report = new LinkedHashMap<>(form);
                report.put("user", user);
                reports.add(report);
                answer.put("msg", "举报成功");
                return true;
            case "/shorten/":
                shorten(form, answer);
                return true;
            default:
                return false;
        }
    }

    private void create(String user, Map<String, String> form, Map<String, Object> answer) {
        long groupId = number(form.get("group_id"));
        String text = form.getOrDefault("text", "").trim();
        if (groupId <= 0) {
            refuse(answer, "缺少必要参数");
            return;
        }
        if (text.isEmpty()) {
            refuse(answer, "评论内容不能为空");
            return;
        }
        Comment c = new Comment(nextCommentId++, groupId, user, text, System.currentTimeMillis() / 1000);
        comments.computeIfAbsent(groupId, k -> new ArrayList<>()).add(c);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("comment_id", c.id);
        data.put("comment_id_str", String.valueOf(c.id));
        data.put("comment_text", c.text);
        data.put("create_time", c.createSeconds);
        data.put("group_id", groupId);
        answer.put("data", data);
    }

    private void delete(String user, Map<String, String> form, Map<String, Object> answer) {
        long id = number(form.get("id"));
        for (List<Comment> list : comments.values()) {
            for (Comment c : list) {
                if (c.id != id) continue;
                if (!c.user.equals(user)) {
                    refuse(answer, "只能删除自己的评论");
                    return;
                }
                list.remove(c);
                answer.put("data", Map.of("comment_id", id));
                return;
            }
        }
        refuse(answer, "评论不存在");
    }

    private void shorten(Map<String, String> form, Map<String, Object> answer) {
        String url = form.getOrDefault("url", "");
        if (url.isEmpty()) {
            refuse(answer, "缺少必要参数");
            return;
        }
        String code = null;
        for (Map.Entry<String, String> e : links.entrySet()) {
            if (e.getValue().equals(url)) code = e.getKey();
        }
        if (code == null) {
            code = Long.toString(links.size() + 1_000_000L, 36);
            links.put(code, url);
        }
        answer.put("data", Map.of("short_url", server.baseUrl() + "/s/" + code));
    }

    /** The comments on a video, oldest first. */
    public List<Comment> comments(long groupId) {
        synchronized (server) {
            return new ArrayList<>(comments.getOrDefault(groupId, List.of()));
        }
    }

    private static long number(String text) {
        try {
            return text == null ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void refuse(Map<String, Object> answer, String msg) {
        answer.put("ret", 22);
        answer.put("msg", msg);
    }
}
