package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

/**
 * The app's channel (the manifest's CHANNEL meta-data, "" when the build names none) and whether it
 * is a debuggable build, read once.
 */
class AppInfoProvider private constructor(context: Context) {
    val channelName: String
    val isDebugMode: Boolean

    init {
        val app = context.applicationContext ?: context
        isDebugMode = (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        channelName = try {
            app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
                .metaData?.get("CHANNEL")?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    companion object {
        @Volatile
        private var instance: AppInfoProvider? = null

        @JvmStatic
        fun getInstance(context: Context): AppInfoProvider =
            instance ?: synchronized(this) { instance ?: AppInfoProvider(context).also { instance = it } }
    }
}
