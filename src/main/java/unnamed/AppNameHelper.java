package unnamed;

import android.content.Context;

/** The host app's name as the launcher shows it. */
public class AppNameHelper {
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
