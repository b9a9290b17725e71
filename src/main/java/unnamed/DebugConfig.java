/*
 * Static debug helpers whose one value-returning method asks LooperMonitor's shared instance
 * whether the looper is blocked.
 */
package unnamed;

public class DebugConfig {

    public DebugConfig() {
    }

    public static void setDebugMode(boolean isDebug) {
    }

    public static void setTestMode(boolean isTest) {
    }

    public static void refresh() {
    }

    public static boolean isLooperBlocked() {
        return LooperMonitor.getInstance().isBlocked();
    }
}
