package com.garrilix.common.utils

import android.os.Build
import java.util.Locale

/** Tells the phone maker's ROM from the build's manufacturer and brand. */
object RomUtils {
    private fun madeBy(vararg names: String): Boolean {
        val maker = (Build.MANUFACTURER + " " + Build.BRAND).lowercase(Locale.ROOT)
        return names.any { maker.contains(it) }
    }

    @JvmStatic fun isXiaomi() = madeBy("xiaomi", "redmi")
    @JvmStatic fun isHuawei() = madeBy("huawei", "honor")
    @JvmStatic fun isOppo() = madeBy("oppo", "realme", "oneplus")
    @JvmStatic fun isVivo() = madeBy("vivo", "iqoo")
    @JvmStatic fun isZte() = madeBy("zte", "nubia")
    @JvmStatic fun isMeizu() = madeBy("meizu")
    @JvmStatic fun is360() = madeBy("360", "qiku")
}
