package unnamed;

import android.util.Log;

/**
 * Log lines of the host-config strategies: tag, step, then the parts of the message.
 */
public final class StrategyLogger {
    private static final String TAG = "TNC";

    private StrategyLogger() {
    }

    private static String join(String tag, String step, Object... parts) {
        StringBuilder sb = new StringBuilder().append('[').append(tag).append("] ").append(step);
        for (Object part : parts) {
            if (!(part instanceof Throwable)) {
                sb.append(' ').append(part);
            }
        }
        return sb.toString();
    }

    private static Throwable findError(Object... parts) {
        for (Object part : parts) {
            if (part instanceof Throwable) {
                return (Throwable) part;
            }
        }
        return null;
    }

    public static void log(String tag, String step, Object... parts) {
        Log.d(TAG, join(tag, step, parts));
    }

    public static void d(String tag, String step, Object... parts) {
        Log.d(TAG, join(tag, step, parts));
    }

    public static void debug(String tag, String step, Object... parts) {
        Log.d(TAG, join(tag, step, parts));
    }

    public static void i(String tag, String step, Object... parts) {
        Log.i(TAG, join(tag, step, parts));
    }

    public static void info(String tag, String step, Object... parts) {
        Log.i(TAG, join(tag, step, parts));
    }

    public static void error(String tag, String step, Object... parts) {
        Log.e(TAG, join(tag, step, parts), findError(parts));
    }

    public static void logResponse(String tag, String step, Object url, String ip, int httpCode) {
        Log.d(TAG, join(tag, step, "url:", url, "ip:", ip, "code:", httpCode));
    }
}
