package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether the Alipay app is installed. */
public final class AlipayChecker {
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    private AlipayChecker() {
    }

    public static boolean isInstalled(Context context) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
