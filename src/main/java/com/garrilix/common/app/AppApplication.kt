package com.garrilix.common.app

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.garrilix.common.bean.walk.TabConfigEvent
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import unnamed.AdSdkInitializer
import unnamed.AppConfigLoader
import unnamed.RequestCallback3

/**
 * The app's Application: makes the app-wide holders, the key-value store, the router and the ad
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
        ARouter.init(this)
        AdSdkInitializer.init(this)
        requestAppConfig()
    }

    /** The config request of the start; on success the tabs are rebuilt from the new config. */
    private fun requestAppConfig() {
        AppConfigLoader(object : RequestCallback3 {
            override fun onError2(code: Int, message: String?) {
                EventBus.getDefault().post(TabConfigEvent())
            }

            override fun onFail(count: Int, msg: String?) {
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
