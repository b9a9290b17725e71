// Stand-in for the app's own backend server (not available): answers the client's paths on localhost.
package standin.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * A small HTTP server on 127.0.0.1 speaking the app's envelope {@code {status, msg, result}}:
 * form-encoded POST in, JSON out, status 200 for success. Every answer is computed from the
 * per-user state in {@link WalkState} and the request. Paths are small {@link Handler}s registered
 * in {@link WalkRoutes}; {@link #route} adds one.
 * <p>Start: {@code WalkServer server = WalkServer.start(port);} (port 0 picks a free one, see
 * {@link #baseUrl()}), stop with {@code server.stop()}.
 */
public final class WalkServer {

    /** One path: reads the request, changes the state, returns the payload or throws {@link Refusal}. */
    public interface Handler {
        Object handle(Req req) throws Refusal;
    }

    /** A refused request: its code and message reach the client's onFailed. */
    public static final class Refusal extends Exception {
        public final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** An answer sent as it is, without the envelope (the WeChat OAuth stand-in's paths). */
    public static final class Raw {
        final Object body;

        public Raw(Object body) {
            this.body = body;
        }
    }

    /** A decoded request: path, form fields and the user it belongs to. */
    public static final class Req {
        public final String path;
        public final Map<String, String> form;
        public final WalkState state;

        Req(String path, Map<String, String> form, WalkState state) {
            this.path = path;
            this.form = form;
            this.state = state;
        }

        public String get(String name) {
            String v = form.get(name);
            return v == null ? "" : v;
        }

        public int getInt(String name, int def) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The user named by the {@code uid} field; refused with 11001 when there is none. */
        public WalkState.User user() throws Refusal {
            WalkState.User u = state.find(get("uid"));
            if (u == null) throw new Refusal(11001, "用户不存在");
            return u;
        }
    }

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final WalkState state = new WalkState();
    private final Map<String, Handler> routes = new HashMap<>();
    /** Key slot (1..3) answers are encrypted with; 0 sends them in the clear. */
    private volatile int encryptSlot = Integer.getInteger("standin.encryptSlot", 1);

    private WalkServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        WalkRoutes.register(this);
        GroupRedRoutes.register(this);
        ToolRoutes.register(this);
        AdsRoutes.register(this);
        AccountsRoutes.register(this);
        QuizRoutes.register(this);
        ChargeRoutes.register(this);
        TaskRoutes.register(this);
        RedRoutes.register(this);
        LotteryRoutes.register(this);
        HomeRoutes.register(this);
        CashRedRoutes.register(this);
        HomeTaskRoutes.register(this);
        DpRewardRoutes.register(this);
    }

    /** Starts a server on 127.0.0.1:{@code port} with its own fresh state. */
    public static WalkServer start(int port) {
        try {
            WalkServer s = new WalkServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot listen on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL for the client setting {@code walk.api.base}. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public WalkState state() {
        return state;
    }

    /** Sets the key slot (1..3) of the answer encryption; 0 turns it off. */
    public void setEncryptSlot(int slot) {
        encryptSlot = slot;
    }

    /** Adds or replaces the handler of one path (no leading slash, case as the client sends it). */
    public void route(String path, Handler handler) {
        routes.put(normalize(path), handler);
    }

    /** Serves the bytes {@code files} makes for a name under {@code prefix} (404 for null). */
    public void files(String prefix, String contentType, java.util.function.Function<String, byte[]> files) {
        http.createContext(prefix, ex -> {
            byte[] out = files.apply(ex.getRequestURI().getPath().substring(prefix.length()));
            ex.getResponseHeaders().set("Content-Type", contentType);
            ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                if (out != null) os.write(out);
            }
        });
    }

    private static String normalize(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        return p.toLowerCase();
    }

    private void serve(HttpExchange ex) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
            form.putAll(parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
            Handler h = routes.get(normalize(path));
            if (h == null) {
                envelope.put("status", 404);
                envelope.put("msg", "未知接口 " + path);
            } else {
                Object result;
                synchronized (state) {
                    result = h.handle(new Req(path, form, state));
                }
                if (result instanceof Raw) {
                    send(ex, ((Raw) result).body);
                    return;
                }
                envelope.put("status", 200);
                envelope.put("msg", "success");
                envelope.put("result", seal(result));
            }
        } catch (Refusal r) {
            envelope.put("status", r.code);
            envelope.put("msg", r.getMessage());
        } catch (RuntimeException e) {
            envelope.put("status", 500);
            envelope.put("msg", String.valueOf(e.getMessage()));
        }
        send(ex, envelope);
    }

    private static void send(HttpExchange ex, Object answer) throws IOException {
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The payload, encrypted as the client's ResponseDecryptInterceptor expects when a slot is set. */
    private Object seal(Object result) {
        int slot = encryptSlot;
        String[] secrets = WalkCrypto.secrets();
        if (result == null || slot < 1 || slot > Math.min(3, secrets.length)) return result;
        String token = WalkCrypto.token();
        Map<String, Object> sealed = new LinkedHashMap<>();
        sealed.put("server_token", token);
        sealed.put("data", WalkCrypto.encrypt(GSON.toJson(result), token, secrets[slot - 1]));
        sealed.put("poiuhjkl", String.valueOf(slot));
        return sealed;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
        return bo.toByteArray();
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
