package com.garrilix.common.app

import android.app.Application
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.Consts
import com.alibaba.android.arouter.utils.PackageUtils
import com.garrilix.answer.mvvm.ui.activity.CircleLotteryActivity
import com.garrilix.common.bean.walk.TabConfigEvent
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.home.activity.AtmWithDrawActivity
import com.garrilix.walk.home.activity.LoginActivity
import com.garrilix.walk.home.activity.NewWithDrawDataActivity
import com.garrilix.walk.plays.activity.RedEnvelopesActivity
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityLifecycleTracker
import unnamed.AdSdkInitializer
import unnamed.AppConfigLoader
import unnamed.OaidObserverHelper
import unnamed.ConfigLoadCallback
import unnamed.TncManager

/**
 * The app's Application: makes the app-wide holders, the key-value store, the router, page tracking,
 * the OAID observer, the host config and the ad
 * SDK ready before any screen starts, asks the server for the app config (the tab host rebuilds its tabs
 * when it arrives), and keeps the flags the home page sets around its ads.
 */
class AppApplication : Application() {

    /** Scene of the next reward ad (0 is the home page). */
    private var adScene = 0

    /** Set before leaving for another app, so coming back shows no splash ad. */
    private var skipSplashAd = false

    /** Whether the withdraw step of the home guide is running. */
    private var withdrawGuide = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppContext.init(this)
        MMKV.initialize(this)
        if (AppContext.isDebug) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        keepRouterTables()
        ARouter.init(this)
        addRoutes()
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        OaidObserverHelper.registerOaidObserver()
        TncManager.getInstance().init()
        AdSdkInitializer.init(this)
        requestAppConfig()
    }

    /**
     * ARouter finds its own tables (its services) by reading the installed dex files, which a run on
     * the JVM does not have; it reads them from its cache of found tables when the version is unchanged.
     */
    private fun keepRouterTables() {
        if (PackageUtils.isNewVersion(this)) PackageUtils.updateVersion(this)
        val tables = listOf("Root\$\$arouterapi", "Providers\$\$arouterapi").map { Consts.ROUTE_ROOT_PAKCAGE + ".ARouter\$\$" + it }
        getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, MODE_PRIVATE).edit().putStringSet(Consts.AROUTER_SP_KEY_MAP, tables.toSet()).apply()
    }

    /**
     * Adds the pages the code opens by route path, under their @Route paths, grouped by the path's
     * first part as ARouter groups them (no route table is made for this build).
     */
    private fun addRoutes() {
        val pages = mapOf(
            "/b_walk_feed/LoginActivity" to LoginActivity::class.java,
            "/b_walk_feed/NewWithDrawDataActivity" to NewWithDrawDataActivity::class.java,
            "/b_walk_feed/AtmWithDrawActivity" to AtmWithDrawActivity::class.java,
            "/b_walk_feed/MessageAuthActivity" to MessageAuthActivity::class.java,
            "/test/CircleLotteryActivity" to CircleLotteryActivity::class.java,
            "/test/RedEnvelopesActivity" to RedEnvelopesActivity::class.java
        )
        pages.entries.groupBy { it.key.split('/')[1] }.forEach { (group, routes) ->
            ARouter.getInstance().addRouteGroup { atlas ->
                routes.forEach { atlas[it.key] = RouteMeta.build(RouteType.ACTIVITY, it.value, it.key, group, null, -1, Int.MIN_VALUE) }
            }
        }
    }

    /**
     * The config request of the start (again after a log-out, for the new user); on success the
     * tabs are rebuilt from the new config.
     */
    fun requestAppConfig() {
        AppConfigLoader(object : ConfigLoadCallback {
            override fun onSuccess(code: Int, message: String?) {
                EventBus.getDefault().post(TabConfigEvent())
            }

            override fun onFail(code: Int, msg: String?) {
            }
        }).requestConfig()
    }

    fun setAdScene(scene: Int) {
        adScene = scene
    }

    fun setSkipSplashAd(skip: Boolean) {
        skipSplashAd = skip
    }

    fun isDebug(): Boolean = AppContext.isDebug

    fun isWithdrawGuide(): Boolean = withdrawGuide

    companion object {
        @JvmStatic
        lateinit var instance: AppApplication
            private set
    }
}
