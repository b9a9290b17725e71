/*
 * Collects named query parameters and appends them to a base URL. Values are stored as strings in
 * insertion order, and a name can hold several values. build encodes every name and value as UTF-8
 * and picks '?' or '&' depending on whether the base already has a query. For example, with base
 * "/p", adding int a=1, string b="x y" and then int a=2 gives "/p?a=1&a=2&b=x+y".
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class UrlBuilder {

    private String baseUrl;

    /**
     * The LinkedHashMap keeps names in the order they were first added, and each list keeps its
     * values in the order they were added.
     */
    private final Map<String, List<String>> params = new LinkedHashMap<String, List<String>>();

    public UrlBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * A null charset falls back to ISO-8859-1. An unknown charset name is rethrown as
     * IllegalArgumentException.
     */
    private String encode(final String content, String charset) {
        try {
            return URLEncoder.encode(content, charset != null ? charset : "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String toString() {
        return this.build();
    }

    public String build() {
        // With no parameters the base URL is returned unchanged, even when it is null or empty.
        if (params.isEmpty()) {
            return baseUrl;
        }

        // The query is always encoded as UTF-8, whatever charset encode would fall back to.
        String paramString = this.buildQuery(params, "UTF-8");
        // A null or empty base yields just the query string, for example "a=1", with no leading
        // '?'.
        if (baseUrl == null || baseUrl.length() == 0) {
            return paramString;
        }

        final StringBuilder result = new StringBuilder();
        result.append(baseUrl);
        // Any '?' already in the base means a query exists, so the new pairs are joined with '&',
        // for example "/p?x=1" becomes "/p?x=1&a=1".
        if ( baseUrl.indexOf((int)'?') >= 0 ) {
            result.append("&");
        } else {
            result.append("?");
        }
        result.append(paramString);
        return result.toString();
    }

    /**
     * Adding to a name that already exists appends another value, so the name repeats in the query
     * instead of being replaced.
     */
    public void addIntParam(final String name, final int value){
        List<String> values = params.get(name);
        if (values == null) {
            values = new LinkedList<String>();
        }

        values.add(String.valueOf(value));
        this.params.put(name, values);
    }

    public void addStringParam(final String name, final String value){
        List<String> values = params.get(name);
        if (values == null) {
            values = new LinkedList<String>();
        }

        // String.valueOf turns a null value into the four-letter text "null", which is then sent
        // as a normal value.
        values.add(String.valueOf(value));
        this.params.put(name, values);
    }

    public void addDoubleParam(final String name, final double value){
        List<String> values = params.get(name);
        if (values == null) {
            values = new LinkedList<String>();
        }

        values.add(String.valueOf(value));
        this.params.put(name, values);
    }

    /**
     * Writes name=value pairs separated by '&'. A name whose list is null or empty is left out
     * entirely.
     */
    public String buildQuery(final Map<String, List<String>> map, final String charset) {
        final StringBuilder result = new StringBuilder();
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            final String name = this.encode(entry.getKey(), charset);
            final List<String> entryValues = entry.getValue();
            if (entryValues != null && entryValues.size() > 0) {
                for (final String value : entryValues) {
                    // A null value is treated as empty, which is possible when the map is passed
                    // in from outside.
                    final String valueOrEmpty = value != null ? this.encode(value, charset) : "";
                    if (result.length() > 0) {
                        result.append("&");
                    }
                    result.append(name);
                    // An empty encoded value makes the name appear on its own, with no '='.
                    if (!valueOrEmpty.isEmpty()) {
                        result.append("=").append(valueOrEmpty);
                    }
                }
            }
        }
        return result.toString();
    }
}
