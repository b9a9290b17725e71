package unnamed;

import android.util.Log;

import com.airbnb.lottie.L;

import java.util.HashSet;
import java.util.Set;

/**
 * Sends Lottie logs to Log under tag "LOTTIE". Debug output appears only while L.DBG is true.
 */
public class LottieLogger implements com.airbnb.lottie.LottieLogger {
    /**
     * Static and never cleared, so each message is logged once per process across all instances.
     */
    private static final Set<String> loggedMessages = new HashSet<>();

    @Override
    public void warning(String msg) {
        warning(msg, null);
    }

    // Each distinct message is logged only once.
    @Override
    public void warning(String msg, Throwable ex) {
        if (loggedMessages.contains(msg)) {
            return;
        }
        Log.w("LOTTIE", msg, ex);
        loggedMessages.add(msg);
    }

    @Override
    public void debug(String msg) {
        debug(msg, null);
    }

    @Override
    public void error(String msg, Throwable ex) {
        if (L.DBG) {
            Log.d("LOTTIE", msg, ex);
        }
    }

    public void debug(String msg, Throwable ex) {
        if (L.DBG) {
            Log.d("LOTTIE", msg, ex);
        }
    }

}
