package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.nio.charset.StandardCharsets;

/**
 * Small helpers of the event sender and the id suppliers.
 */
public final class PackageSupportChecker {
    private PackageSupportChecker() {
    }

    /** UTF-8 bytes of the text; null gives an empty array. */
    public static byte[] toBytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    /** Whether the package is installed. */
    public static boolean check(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
