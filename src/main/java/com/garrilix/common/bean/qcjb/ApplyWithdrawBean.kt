package com.garrilix.common.bean.qcjb

/** Answer to a withdraw application. */
data class ApplyWithdrawBean(var code: Int? = 0, var msg: String? = "", var result: Result? = Result()) {
    class Result
}
