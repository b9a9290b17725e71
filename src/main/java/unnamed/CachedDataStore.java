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

    /** A builder that starts with the text. */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /** The path of the named directory under the app's files directory. */
    public static String getDirectory(String name) {
        return new java.io.File(com.garrilix.common.app.AppContext.instance.getFilesDir(), name).getPath();
    }

    /** Stores the value under the key. */
    public static void putString(android.content.SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
