/*
 * Logs under tags prefixed with "pangrowth-reward-". Each level writes to Logcat only when
 * logLevel is at or below that level. Every non-null message is also passed to u20b0.₰.ದ with its
 * level, whatever logLevel is.
 */
package unnamed;

import android.util.Log;

import com.bytedance.pangrowth.reward.core.helper.u20b0;

public class RewardLogger {

    /**
     * Defaults to ERROR, so only error() reaches Logcat until setLogLevel lowers it. For example,
     * setLogLevel(Log.DEBUG) lets all four methods through.
     */
    static int logLevel = Log.ERROR;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void warn(String tag, String msg) {
        // A null message is dropped before both outputs; the same check opens each method.
        if (msg == null) {
            return;
        }
        if (logLevel <= Log.WARN) {
            Log.w("pangrowth-reward-" + tag, msg);
        }
        u20b0.₰.ದ(Log.WARN, "pangrowth-reward-" + tag, msg, null);
    }

    public static void error(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (logLevel <= Log.ERROR) {
            Log.e("pangrowth-reward-" + tag, msg);
        }
        u20b0.₰.ದ(Log.ERROR, "pangrowth-reward-" + tag, msg, null);
    }

    public static void info(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (logLevel <= Log.INFO) {
            Log.i("pangrowth-reward-" + tag, msg);
        }
        u20b0.₰.ದ(Log.INFO, "pangrowth-reward-" + tag, msg, null);
    }

    public static void debug(String tag, String msg) {
        if (msg == null) {
            return;
        }
        if (logLevel <= Log.DEBUG) {
            Log.d("pangrowth-reward-" + tag, msg);
        }
        u20b0.₰.ದ(Log.DEBUG, "pangrowth-reward-" + tag, msg, null);
    }
}
