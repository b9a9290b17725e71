package unnamed;

import java.util.List;
import java.util.Map;

/** Cache keys of requests. */
class CacheKeys {

    /** The URL with its query parameters in order, e.g. "http://h/p?a=1&b=2". */
    static String createKey(String baseUrl, Map<String, List<String>> params) {
        StringBuilder key = new StringBuilder(baseUrl);
        char sep = baseUrl.indexOf('?') < 0 ? '?' : '&';
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            for (String value : e.getValue()) {
                key.append(sep).append(e.getKey()).append('=').append(value);
                sep = '&';
            }
        }
        return key.toString();
    }
}
