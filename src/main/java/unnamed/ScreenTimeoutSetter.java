/*
 * Writes the system screen-off timeout, in milliseconds, through the content resolver. The caller
 * must hold WRITE_SETTINGS, which is granted to apps separately from ordinary permissions.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.provider.Settings;

import androidx.annotation.RequiresPermission;

public class ScreenTimeoutSetter {
    /**
     * android需要WRITE_SETTINGS权限
     */

    @RequiresPermission(Manifest.permission.WRITE_SETTINGS)
    public static void setScreenOffTimeout(Context context, int timeout) {
        Settings.System.putInt(context.getContentResolver(),
                Settings.System.SCREEN_OFF_TIMEOUT, timeout);
    }
}
