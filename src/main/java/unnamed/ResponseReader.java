/*
 * Static helpers that read an OkHttp response body as text, a JSON array or a JSON object, and
 * copy response headers into a map; the body readers return null instead of throwing.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

final class ResponseReader {

    public static String readText(ResponseBody body) {
        if (body == null) return null;
        try {
            // body.string() consumes the body, so each body can go through only one of these
            // helpers, once.
            return body.string();
        } catch (Throwable ignore) {
        }

        return null;
    }

    public static JSONArray readJsonArray(ResponseBody body) {
        if (body == null) return null;
        try {
            // Text that fails to read comes back null, and the JSONArray constructor then throws
            // into the catch, so the result is null.
            String bodyText = readText(body);
            return new JSONArray(bodyText);
        } catch (Throwable ignore) {
        }
        return null;
    }

    public static JSONObject readJsonObject(ResponseBody body) {
        if (body == null) return null;
        try {
            String bodyText = readText(body);
            return new JSONObject(bodyText);
        } catch (Throwable ignore) {
        }
        return null;
    }

    public static Map<String, String> toMap(Response response) {
        if (response == null || response.headers() == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        // Repeated header names collapse to one entry holding the last value, e.g. two Set-Cookie
        // headers keep only the second.
        for (int i = 0, size = response.headers().size(); i < size; ++i) {
            map.put(response.headers().name(i), response.headers().value(i));
        }
        return map;
    }
}
