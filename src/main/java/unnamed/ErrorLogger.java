package unnamed;

import android.util.Log;

/** Logs the failures that the network and IO helpers catch. */
public final class ErrorLogger {

    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(Throwable error) {
        if (error != null) {
            Log.w(TAG, error.toString(), error);
        }
    }
}
