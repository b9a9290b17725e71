package com.garrilix.common.utils

import com.garrilix.common.app.AppContext
import unnamed.AppConfigLoader

/** The app config's ad switch, as the wallet page reads it to count its shows. */
object AdUtil {
    /** Ads of the page kind [type] show while the config lets ads in. */
    @JvmStatic
    fun isAdEnabled(type: Int): Boolean = AppContext.instance.isAdEnabled()

    /** The config's ad switch (1 on, 0 off), kept beside the page's show count. */
    @JvmStatic
    fun getAdValue(): String = AppConfigLoader.currentConfig.adSwitch.toString()
}
