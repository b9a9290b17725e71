/*
 * Wraps package manager and intent calls for four tasks: checking whether a package has
 * activities, opening a URL through a browser chooser, launching another app with an appId extra,
 * and reading this app's version code. Most calls use the application context from AppContext. The
 * methods share no state and can be called in any order. Blank package names or URLs stop early,
 * and exceptions during URL opening or app launch are caught and printed rather than thrown.
 */
package com.garrilix.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import androidx.core.os.bundleOf
import com.garrilix.common.app.AppContext
import com.garrilix.common.helper.ToastHelper

object AppUtils {
    private val TAG = AppUtils::class.java.simpleName
    @SuppressLint("WrongConstant")
    @JvmStatic
    fun isAppInstalled(pkgName: String?): Boolean {
        // Null or empty names return false before any package manager query.
        if (TextUtils.isEmpty(pkgName)) {
            return false
        }
        val packageManager = AppContext.instance.packageManager
        val intent = Intent().setPackage(pkgName)
        // An intent carrying only a package matches that package's activities, so one or more
        // results counts as installed; a package exposing no activities reads as not installed.
        val list = packageManager.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS)
        return list.size >= 1
    }

    @JvmStatic
    fun openUrlInBrowser(context: Context, url: String) {
        if (TextUtils.isEmpty(url)) {
            ToastHelper.show("下载链接为空！")
            return
        }
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        val uri = Uri.parse(url)
        intent.data = uri
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        // NEW_TASK lets a non-Activity context start this; the chooser below is a separate intent,
        // so it gets the flag again.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // 检查是否有应用程序可以处理该Intent
        try {
            // When no app handles ACTION_VIEW for this URI, the toast is shown instead of starting
            // an activity.
            if (intent.resolveActivity(context.packageManager) != null) {
                // 有应用程序可以处理Intent，使用createChooser显示选择对话框
                context.startActivity(
                    Intent.createChooser(intent, "请选择浏览器下载")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } else {
                ToastHelper.show("本机没有安装浏览器")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @JvmStatic
    fun launchApp(appPkg: String, appId: Int) {
        try {
            val launchIntent = AppContext.instance.packageManager.getLaunchIntentForPackage(
                appPkg
            )
            // The appId goes along as an extra; if the package has no launch intent, no extra is
            // added and the start call runs with null.
            launchIntent?.putExtras(bundleOf("appId" to appId))
            AppContext.instance.startActivity(launchIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** This app's version code (0 if the package manager does not know it). */
    @JvmStatic
    fun getVersionCode(): Int {
        val context = AppContext.instance
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toInt()
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
    }
}
