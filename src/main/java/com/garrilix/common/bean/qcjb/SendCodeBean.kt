package com.garrilix.common.bean.qcjb

/** Answer to sending an SMS code. */
data class SendCodeBean(var code: Int? = 0, var msg: String? = "", var result: Result? = Result()) {
    class Result
}
