/*
 * Static wrappers that ask the per-context IdentifierClient whether OAID is supported and what its
 * value is.
 */
package unnamed;

import android.content.Context;

/**
 * 应用信息辅助类。
 */
public class AppInfoHelper {

    public static boolean isEnabled(Context context) {
        return IdentifierClient.getInstance(context).isSupported();
    }

    public static String getOaid(Context context) {
        return IdentifierClient.getInstance(context).getOaid();
    }
}
