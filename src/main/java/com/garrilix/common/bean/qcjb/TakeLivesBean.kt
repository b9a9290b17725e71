package com.garrilix.common.bean.qcjb

/** Lives after taking free energy. */
data class TakeLivesBean(var code: Int? = 0, var msg: String? = "", var result: Result? = Result()) {
    data class Result(var lives: Int? = 0)
}
