package com.garrilix.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.garrilix.common.app.AppContext
import com.garrilix.common.helper.ToastHelper

/**
 * 打开应用市场
 **/
object MarketUtils {
    /**
     * 获取市场配置信息
     **/
    private fun getMarketTarget(): Array<String?>? {
        // Index 0 holds the store package and index 1 an activity name. The first matching brand
        // wins, and null is returned when none matches because target[0] stays null. openMarket
        // reads only index 0.
        val target = arrayOfNulls<String>(2)
        when {
            RomUtils.isXiaomi() -> {
                target[0] = "com.xiaomi.market"
                target[1] = "com.xiaomi.market.ui.AppDetailActivity"
            }

            RomUtils.isHuawei() -> {
                target[0] = "com.huawei.appmarket"
                target[1] = "com.huawei.appmarket.service.externalapi.view.ThirdApiActivity"
            }

            RomUtils.isOppo() -> {
                target[0] = "com.oppo.market"
                target[1] = "a.a.a.aoz"
            }

            RomUtils.isVivo() -> {
                target[0] = "com.bbk.appstore"
                target[1] = "com.bbk.appstore.ui.AppStoreTabActivity"
            }

            RomUtils.isZte() -> {
                target[0] = "zte.com.market"
                target[1] = "zte.com.market.view.zte.drain.ZtDrainTrafficActivity"
            }

            RomUtils.isMeizu() -> {
                target[0] = "com.coolapk.market"
                target[1] = "com.coolapk.market.activity.AppViewActivity"
            }

            RomUtils.is360() -> {
                target[0] = "com.qihoo.appstore"
                target[1] = "com.qihoo.appstore.distribute.SearchDistributionActivity"
            }
        }
        return if (TextUtils.isEmpty(target[0])) {
            null
        } else {
            target
        }
    }

    /**
     * 打开应用市场
     */
    fun openMarket(context: Context, appPkg: String, link: String?) {
        try {
            // An empty package name shows a toast and returns without reaching the browser
            // fallback.
            if (TextUtils.isEmpty(appPkg)) {
                ToastHelper.show("包名不能为空")
                return
            }
            val localIntent = Intent(Intent.ACTION_VIEW)
            localIntent.setData(Uri.parse("market://details?id=$appPkg"))
            // The activity is started from AppContext.instance rather than context, which only the
            // browser fallback uses. FLAG_ACTIVITY_NEW_TASK is what Android requires when the
            // starting context is not an activity.
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val target = getMarketTarget()
            if (target != null) {
                localIntent.setPackage(target[0])
            }
            AppContext.instance.startActivity(localIntent)
        } catch (e: java.lang.Exception) {
            Log.d("MarketUtils", "jump fail reason:" + e.localizedMessage)
            e.printStackTrace()
            // On Oppo, the same link is retried with another store package. An exception from this
            // retry is logged.
            if (RomUtils.isOppo()) {
                val localIntent = Intent(Intent.ACTION_VIEW)
                localIntent.setData(Uri.parse("market://details?id=$appPkg"))
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                localIntent.setPackage("com.heytap.market")
                try {
                    AppContext.instance.startActivity(localIntent)
                } catch (e2: java.lang.Exception) {
                    Log.d("MarketUtils", "jump fail reason:" + e2.localizedMessage)
                }
            } else {
                // A null link is passed as an empty string, and an exception thrown here leaves
                // the method.
                AppUtils.openUrlInBrowser(
                    context,link ?: ""
                )
            }
        }
    }
}
