// Stand-in for the content SDK's server (not available): serves the news feed and takes its dislikes, on localhost.
package standin.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import javax.imageio.ImageIO;

/**
 * The content client's server on 127.0.0.1 (client setting {@code walk.content.base}). It speaks the client's
 * protocol: a request with a {@code Salt} header has its form body AES-encrypted (key: the first 16 hex digits of
 * MD5(salt)) and Base64-coded, and is signed with SHA-1(nonce + secure key + timestamp); every answer
 * {@code {ret, msg, req_id, data, has_more}} goes back encrypted the same way under a fresh {@code Salt} header,
 * with the server's time in the {@code timestamp} header.
 * <p>Each channel (category) holds its articles, one published a minute, the last ten of them still to come; the
 * first page and a refresh give the newest ten published, a load-more the ones older than the user has seen. A
 * dislike ({@code /user/action/log/sdk/v1/}) is kept and hides the article from that user's later pages.
 */
public final class ContentServer {

    /** One article the server holds. */
    public static final class Article {
        public final long id;
        public final String category;
        public final String title;
        public final long publishMillis;

        Article(long id, String category, String title, long publishMillis) {
            this.id = id;
            this.category = category;
            this.title = title;
            this.publishMillis = publishMillis;
        }
    }

    private static final Gson GSON = new Gson();
    private static final int PAGE = 10;
    private static final String[] REASONS = {"不感兴趣", "内容重复", "内容质量差"};

    private final HttpServer http;
    private final long start = System.currentTimeMillis();
    private final Map<String, List<Article>> channels = new HashMap<>();
    /** Per user and channel: the publish time of the oldest article handed out. */
    private final Map<String, Long> seen = new HashMap<>();
    /** The dislikes received, in order: their form fields. */
    public final List<Map<String, String>> dislikes = new ArrayList<>();
    /** Per user (access token): the authors (user ids) they follow, in the order followed. */
    public final Map<String, java.util.Set<String>> follows = new HashMap<>();
    /** Per user (access token): the items (group ids) they like. */
    public final Map<String, java.util.Set<Long>> likes = new HashMap<>();
    /** Per user (access token): the authors (user ids) they block. */
    public final Map<String, java.util.Set<String>> blocks = new HashMap<>();
    /** Per device id: the access token issued to it, which the per-user state above is kept under. */
    public final Map<String, String> tokens = new HashMap<>();
    /** The secure key of the partner the app's SDK config names (it sets none: empty). */
    private final String secureKey = "";
    /** The content SDK's own settings request, and the key it signs that with (the stand-in's u1c10.₰). */
    private static final String SETTINGS_PATH = "/config/stream/v1";
    private static final String SDK_SETTINGS_KEY = "dpsdk_secure_key";
    /** The comments, reports and short links. */
    public final ContentSocialRoutes social = new ContentSocialRoutes(this);
    private long nextId = 6_000_001L;
    private volatile boolean failing;

    private ContentServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        http.createContext("/img/", this::image);
    }

    /** Starts a server on 127.0.0.1:{@code port} (0: a free one). */
    public static ContentServer start(int port) {
        try {
            ContentServer s = new ContentServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("content server cannot listen on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** Base URL for the client setting {@code walk.content.base}. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** While set, every request is answered with HTTP 500 (the server is down). */
    public void setFailing(boolean failing) {
        this.failing = failing;
    }

    /** Publishes an article in a channel now; it is the newest there. */
    public synchronized Article publish(String category, String title) {
        Article a = new Article(nextId++, category, title, System.currentTimeMillis());
        channel(category).add(0, a);
        return a;
    }

    /** The articles of a channel, newest first; made at the first ask. */
    private List<Article> channel(String category) {
        List<Article> list = channels.get(category);
        if (list == null) {
            list = new ArrayList<>();
            for (int k = 39; k >= 0; k--) {
                list.add(new Article(nextId++, category, category + " 资讯 第" + (k + 1) + "篇",
                        start + (k - 29) * 60_000L));
            }
            list.sort((a, b) -> Long.compare(b.publishMillis, a.publishMillis));
            channels.put(category, list);
        }
        return list;
    }

    private void serve(HttpExchange ex) throws IOException {
        if (failing) {
            ex.sendResponseHeaders(500, -1);
            ex.close();
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ret", 0);
        answer.put("msg", "success");
        answer.put("req_id", Long.toHexString(System.nanoTime()));
        try {
            String salt = ex.getRequestHeaders().getFirst("Salt");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (salt != null && !salt.isEmpty() && body.length > 0) {
                body = aes(Cipher.DECRYPT_MODE, Base64.getMimeDecoder().decode(body), salt);
            }
            Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
            form.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
            String key = SETTINGS_PATH.equals(ex.getRequestURI().getPath()) ? SDK_SETTINGS_KEY : secureKey;
            String sign = sha1(form.getOrDefault("nonce", "") + key + form.getOrDefault("timestamp", ""));
            if (!sign.equals(form.get("signature"))) {
                answer.put("ret", 22);
                answer.put("msg", "签名错误");
            } else {
                synchronized (this) {
                    route(ex.getRequestURI().getPath(), form, answer);
                }
            }
        } catch (RuntimeException e) {
            answer.put("ret", 999);
            answer.put("msg", String.valueOf(e.getMessage()));
        }
        String outSalt = java.util.UUID.randomUUID().toString().replace("-", "");
        byte[] out = Base64.getEncoder().encode(aes(Cipher.ENCRYPT_MODE,
                GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), outSalt));
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.getResponseHeaders().set("Salt", outSalt);
        ex.getResponseHeaders().set("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private void route(String path, Map<String, String> form, Map<String, Object> answer) {
        String user = form.getOrDefault("access_token", "");
        if (ContentAuthorRoutes.route(this, user, path, form, answer)) return;
        switch (path) {
            case "/data/stream/v3/":
                feed(user, form, answer);
                break;
            case SETTINGS_PATH:
                answer.put("data", settings());
                break;
            case "/data/stream/token/v1/":
                token(form.getOrDefault("did", ""), answer);
                break;
            case "/user/action/log/sdk/v1/":
                if (!"dislike".equals(form.get("action")) || form.getOrDefault("item_id", "").isEmpty()) {
                    answer.put("ret", 22);
                    answer.put("msg", "缺少必要参数");
                    return;
                }
                form.put("user", user);
                dislikes.add(form);
                break;
            default:
                if (ContentDrawRoutes.route(this, user, path, form, answer)) break;
                if (social.route(path, user, form, answer)) break;
                answer.put("ret", 999);
                answer.put("msg", "未知接口 " + path);
        }
    }

    /**
     * The SDK settings, changed when the server started; only the plugin group is sent, each field at the
     * client's own default but the menu items: the draw page's and the author page's menus offer these.
     */
    private Map<String, Object> settings() {
        Map<String, Object> plugin = new LinkedHashMap<>();
        for (String one : new String[]{"retryCount", "maxSize", "scale", "quality", "sampleRate", "delayMillis", "batchSize",
                "initialCount", "pollInterval", "cacheSize", "level", "frequency", "weight", "windowSize", "minLevel", "priority"}) {
            plugin.put(one, 1);
        }
        plugin.put("timestamp", 3000);
        plugin.put("bufferSize", 24);
        plugin.put("whitelist", List.of("report", "copy_link", "block", "unblock", "privacy_setting"));
        plugin.put("blacklist", List.of());
        plugin.put("excludedKeys", List.of());
        plugin.put("tags", List.of());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("update_time", start / 1000);
        data.put("pluginConfig", plugin);
        return data;
    }

    /** The device's access token (the same one each time it asks), valid for 30 days, and its user id. */
    private void token(String did, Map<String, Object> answer) {
        if (did.isEmpty()) {
            answer.put("ret", 22);
            answer.put("msg", "缺少必要参数");
            return;
        }
        String token = tokens.computeIfAbsent(did, d -> java.util.UUID.randomUUID().toString().replace("-", ""));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", token);
        data.put("expires_in", 30 * 24 * 3600);
        data.put("uid", String.valueOf(Math.abs(token.hashCode())));
        data.put("user_type", 1);
        answer.put("data", data);
        answer.put("did", did);
    }

    /** Whether the item is one of the "video" channel's videos. */
    boolean isVideo(long id) {
        for (Article a : channel("video")) if (a.id == id) return true;
        return false;
    }

    /** The "video" channel's published videos, newest first, each as the user gets it. */
    List<Map<String, Object>> videos(String user) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Article a : channel("video")) {
            if (a.publishMillis <= System.currentTimeMillis()) out.add(ContentDrawRoutes.video(this, user, a, item(a)));
        }
        return out;
    }

    /** A page of a channel for the user: open and refresh give the newest, loadmore the ones older than seen. */
    private void feed(String user, Map<String, String> form, Map<String, Object> answer) {
        String category = form.getOrDefault("category", "");
        if (category.isEmpty()) category = "__all__";
        String key = user + "|" + category;
        long now = System.currentTimeMillis();
        Long oldestSeen = "loadmore".equals(form.get("action")) ? seen.get(key) : null;
        List<Article> page = new ArrayList<>();
        boolean older = false;
        for (Article a : channel(category)) {
            if (a.publishMillis > now || disliked(user, a.id)) continue;
            if (oldestSeen != null && a.publishMillis >= oldestSeen) continue;
            if (page.size() < PAGE) page.add(a);
            else older = true;
        }
        if (!page.isEmpty()) seen.put(key, page.get(page.size() - 1).publishMillis);
        List<Map<String, Object>> data = new ArrayList<>();
        for (Article a : page) data.add(ContentDrawRoutes.video(this, user, a, item(a)));
        if (oldestSeen == null) {
            ContentAuthorRoutes.videoCard(category, data);
            ContentDrawRoutes.live(this, category, data);
        }
        answer.put("data", data);
        answer.put("has_more", older);
    }

    private boolean disliked(String user, long id) {
        for (Map<String, String> d : dislikes) {
            if (user.equals(d.get("user")) && String.valueOf(id).equals(d.get("item_id"))) return true;
        }
        return false;
    }

    private Map<String, Object> item(Article a) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("group_id", a.id);
        o.put("item_id", a.id);
        o.put("content_type", 1);
        o.put("title", a.title);
        o.put("source", "站内资讯");
        o.put("category", a.category);
        o.put("publish_time", a.publishMillis / 1000);
        o.put("share_url", baseUrl() + "/a/" + a.id);
        if (a.id % 3 == 0) {
            Map<String, Object> image = new LinkedHashMap<>();
            image.put("url", baseUrl() + "/img/" + a.id + ".png");
            o.put("image_list", List.of(image));
        }
        List<Map<String, Object>> words = new ArrayList<>();
        for (int i = 0; i < REASONS.length; i++) {
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("id", String.valueOf(i + 1));
            w.put("name", REASONS[i]);
            words.add(w);
        }
        o.put("filter_words", words);
        return o;
    }

    /** An article's picture: a small solid PNG, its colour from the article id. */
    private void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/img/".length()).replace(".png", "");
        byte[] out;
        try {
            BufferedImage img = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor((Long.parseLong(name) % 12) / 12f, 0.45f, 0.85f);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 40; y++) img.setRGB(x, y, c.getRGB());
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bo);
            out = bo.toByteArray();
        } catch (NumberFormatException e) {
            out = null;
        }
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (out != null) os.write(out);
        }
    }

    private static byte[] aes(int mode, byte[] data, String salt) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(mode, new SecretKeySpec(hex("MD5", salt).substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"));
            return c.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException("bad cipher text", e);
        }
    }

    private static String sha1(String text) {
        return hex("SHA-1", text);
    }

    private static String hex(String alg, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(alg).digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }
}
