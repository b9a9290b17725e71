package unnamed;

import android.util.Log;

import com.airbnb.lottie.u1d1f;
import com.airbnb.lottie.ub18;

import java.util.HashSet;
import java.util.Set;

/**
 * Sends Lottie logs to Log under tag "LOTTIE". Debug output appears only while u1d1f.ದ is true.
 */
public class LottieLogger implements ub18 {
    /**
     * Static and never cleared, so each message is logged once per process across all instances.
     */
    private static final Set<String> loggedMessages = new HashSet<>();

    @Override
    public void ದ(String msg) {
        Ꮿ(msg, null);
    }

    // Each distinct message is logged only once.
    @Override
    public void Ꮿ(String msg, Throwable ex) {
        if (loggedMessages.contains(msg)) {
            return;
        }
        Log.w("LOTTIE", msg, ex);
        loggedMessages.add(msg);
    }

    @Override
    public void ᴟ(String msg) {
        debugLog(msg, null);
    }

    @Override
    public void ₰(String msg, Throwable ex) {
        if (u1d1f.ದ) {
            Log.d("LOTTIE", msg, ex);
        }
    }

    public void debugLog(String msg, Throwable ex) {
        if (u1d1f.ದ) {
            Log.d("LOTTIE", msg, ex);
        }
    }

}
