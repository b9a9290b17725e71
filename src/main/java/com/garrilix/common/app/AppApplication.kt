package com.garrilix.common.app

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV

/**
 * The app's Application: makes the app-wide holders, the key-value store and the router ready
 * before any screen starts, and keeps the flags the home page sets around its ads.
 */
class AppApplication : Application() {

    /** Scene of the next reward ad (0 is the home page). */
    private var adScene = 0

    /** Set before leaving for another app, so coming back shows no splash ad. */
    private var skipSplashAd = false

    /** Whether the withdraw step of the home guide is running. */
    var withdrawGuide = false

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
    }

    fun setAdScene(scene: Int) {
        adScene = scene
    }

    fun getAdScene(): Int = adScene

    fun setSkipSplashAd(skip: Boolean) {
        skipSplashAd = skip
    }

    fun isSkipSplashAd(): Boolean = skipSplashAd

    fun isDebug(): Boolean = AppContext.isDebug

    fun isWithdrawGuide(): Boolean = withdrawGuide

    companion object {
        @JvmStatic
        lateinit var instance: AppApplication
            private set
    }
}
