/*
 * Reports whether the device runs Android 9 (API 28) or later.
 */
package unnamed;

import android.os.Build;

public class VersionUtils {
    public static boolean isAndroidPOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }
}
