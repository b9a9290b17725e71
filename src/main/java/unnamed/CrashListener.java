/*
 * Crash hook in which shouldHandle filters throwables and onCrash receives the thread, throwable,
 * crash file and directory.
 */
package unnamed;

import java.io.File;

public interface CrashListener {
    boolean shouldHandle(Throwable ex);

    void onCrash(long expiredPeriodMills, Thread thread, Throwable throwable, String crashHead, File crashFile,
                 String dirPath, boolean isJavaCrash);
}
