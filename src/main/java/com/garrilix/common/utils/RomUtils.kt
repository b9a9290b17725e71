package com.garrilix.common.utils

import android.os.Build
import java.util.Locale

/** Which phone maker's system this is, from the build's manufacturer and brand. */
object RomUtils {
    private fun made(vararg names: String): Boolean {
        val maker = (Build.MANUFACTURER + " " + Build.BRAND).lowercase(Locale.ROOT)
        return names.any { maker.contains(it) }
    }

    val isXiaomi: Boolean get() = made("xiaomi", "redmi")
    val isHuawei: Boolean get() = made("huawei", "honor")
    val isOppo: Boolean get() = made("oppo", "realme", "oneplus")
    val isVivo: Boolean get() = made("vivo", "iqoo")
    val isZte: Boolean get() = made("zte", "nubia")
    val isMeizu: Boolean get() = made("meizu")
    val is360: Boolean get() = made("360", "qiku")
}
