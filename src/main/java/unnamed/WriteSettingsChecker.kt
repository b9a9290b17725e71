package unnamed

import android.content.Context
import android.provider.Settings

/** Whether the app may change system settings (the WRITE_SETTINGS special permission). */
object WriteSettingsChecker {
    @JvmStatic
    fun canWriteSettings(context: Context?): Boolean {
        context ?: return false
        return Settings.System.canWrite(context)
    }
}
