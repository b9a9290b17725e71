package com.garrilix.common.bean.ccy

/** Idiom challenge info. */
class IdiomCGInfoBean {
    /** Seconds left in the running challenge; 0 outside one. */
    var partTime: Int = 0

    /** Level progress: current level, levels to pass and the withdraw text. */
    data class IdiomLevel(var currentGk: Int = 0, var gkNum: Int = 0, var tktxMsg: String? = "")
}
