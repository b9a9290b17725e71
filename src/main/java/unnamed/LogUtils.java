package unnamed;

import android.util.Log;

/** Debug logging of named values. */
public final class LogUtils {
    public static void logValue(String tag, String name, Object value) {
        if (ErrorReporter.debug) {
            Log.d(tag, name + "=" + value);
        }
    }
}
