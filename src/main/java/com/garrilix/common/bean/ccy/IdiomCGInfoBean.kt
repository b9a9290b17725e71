package com.garrilix.common.bean.ccy

/** Idiom challenge info. */
class IdiomCGInfoBean {
    /** Level progress: current level, levels to pass and the withdraw text. */
    data class IdiomLevel(var currentGk: Int = 0, var gkNum: Int = 0, var tktxMsg: String? = "")
}
