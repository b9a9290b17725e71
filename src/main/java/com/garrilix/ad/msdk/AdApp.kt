package com.garrilix.ad.msdk

import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import com.garrilix.common.app.AppContext
import unnamed.AppInfo
import unnamed.OaidProvider

/**
 * The ad module's view of the app: its context, channel, OAID and debug flag, as the ad SDK's start
 * config (AdSdkInitializer) asks for them.
 */
class AdApp private constructor() : ContextWrapper(AppContext.instance) {

    fun getChannel(): String = AppInfo.getChannel(this) ?: ""

    fun getOaid(): String = OaidProvider().getLabel(this) ?: ""

    companion object {
        @Volatile
        private var instance: AdApp? = null

        @JvmStatic
        fun getInstance(): AdApp =
            instance ?: synchronized(this) { instance ?: AdApp().also { instance = it } }

        @JvmStatic
        fun isDebug(): Boolean =
            (getInstance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }
}
