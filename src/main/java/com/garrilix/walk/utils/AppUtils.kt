package com.garrilix.walk.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/** Installed-app checks and opening a link in a given app. */
object AppUtils {

    @JvmStatic
    fun isAppInstalled(context: Context?, packageName: String?): Boolean {
        if (context == null || packageName.isNullOrEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun isInstalled(context: Context?, packageName: String?): Boolean = isAppInstalled(context, packageName)

    /** Opens url in the app of packageName; without a url, starts the app. */
    @JvmStatic
    fun openApp(context: Context?, packageName: String, url: String?) {
        context ?: return
        val intent = if (url.isNullOrEmpty()) {
            context.packageManager.getLaunchIntentForPackage(packageName) ?: return
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(packageName)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
