package unnamed;

/**
 * Keys of the values the event sender keeps in its preferences.
 */
public final class CachedDataStore {
    private CachedDataStore() {
    }

    /** Joins the parts into the builder and returns the key, e.g. ("v3", "downgrade_time") → "v3downgrade_time". */
    public static String buildKey(StringBuilder sb, String... parts) {
        for (String part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    /** Stores the value under the key. */
    public static void putString(android.content.SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
