/*
 * Small string helpers: one renders a stack trace with one "    at " line per frame, one checks
 * for null or empty text, and one parses the still-encoded query of a Uri and decodes each name
 * and value.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class StringUtils2 {

    public static String stackTraceToString(StackTraceElement[] stacks) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement stack : stacks) {
            sb.append("    at ").append(stack.toString()).append("\n");
        }
        return sb.toString();
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * "a=1&&b" yields {a=1, b=""}: the empty segment between the two ampersands is skipped, and a
     * name without '=' gets an empty value. A repeated name keeps its first position but takes the
     * last value.
     */
    public static Map<String, String> parseQuery(Uri uri) {
        String query = uri.getEncodedQuery();
        if (query == null) {
            return Collections.emptyMap();
        }

        Map<String, String> params = new LinkedHashMap<>();
        int pos = 0;
        do {
            int amp = query.indexOf('&', pos);
            if (amp == -1) {
                amp = query.length();
            }

            int eq = query.indexOf('=', pos);
            // An '=' that belongs to a later pair, or no '=' at all, means this pair has no value.
            if (eq > amp || eq == -1) {
                eq = amp;
            }

            String name = query.substring(pos, eq);
            if (TextUtils.isEmpty(name)) {
                pos = amp + 1;
                continue;
            }

            String value;
            if (eq == amp) {
                value = "";
            } else {
                value = query.substring(eq + 1, amp);
            }
            params.put(Uri.decode(name), Uri.decode(value));
            pos = amp + 1;
        } while (pos < query.length());

        // A Uri without a query gives an empty map, and in either case the caller cannot modify
        // the result.
        return Collections.unmodifiableMap(params);
    }
}
