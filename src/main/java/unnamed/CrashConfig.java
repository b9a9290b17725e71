package unnamed;

/**
 * Crash settings shared by the reporters; keeps the time of the last crash (-1 before any).
 */
public class CrashConfig {
    private static volatile long lastCrashTime = -1;

    public static long getLastCrashTime() {
        return lastCrashTime;
    }

    static void setLastCrashTime(long time) {
        lastCrashTime = time;
    }
}
