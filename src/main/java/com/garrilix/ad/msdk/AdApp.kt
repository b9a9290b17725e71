package com.garrilix.ad.msdk

import android.content.ContextWrapper
import com.garrilix.common.app.AppContext
import unnamed.AppInfo
import unnamed.OaidHelper

/**
 * The ad module's view of the app: its context, channel, OAID and debug flag, as the ad SDK's start
 * config (AdSdkInitializer) asks for them.
 */
class AdApp private constructor() : ContextWrapper(AppContext.instance) {

    fun getChannel(): String = AppInfo.getChannel(this) ?: ""

    /** The OAID the event header keeps, "" while none is known. */
    fun getOaid(): String = OaidHelper.getOaidMap(this)?.get("id") ?: ""

    companion object {
        @Volatile
        private var instance: AdApp? = null

        @JvmStatic
        fun getInstance(): AdApp =
            instance ?: synchronized(this) { instance ?: AdApp().also { instance = it } }

        @JvmStatic
        fun isDebug(): Boolean = AppInfo.isDebugMode(getInstance())
    }
}
