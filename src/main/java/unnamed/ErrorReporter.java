package unnamed;

import android.util.Log;

/**
 * Log of the event sender: debug lines while {@link #debug} is on, and the errors it swallows.
 */
public final class ErrorReporter {
    private static final String TAG = "AppLog";

    public static boolean debug;

    private ErrorReporter() {
    }

    public static void log(String msg, Throwable t) {
        if (debug) {
            Log.d(TAG, msg, t);
        }
    }

    /** A null error marks a state that should not occur. */
    public static void report(Throwable t) {
        Log.w(TAG, t != null ? String.valueOf(t.getMessage()) : "unexpected state", t);
    }
}
