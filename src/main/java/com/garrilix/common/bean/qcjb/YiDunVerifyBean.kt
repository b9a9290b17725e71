package com.garrilix.common.bean.qcjb

/** Result of a YiDun captcha check. */
data class YiDunVerifyBean(var code: Int? = 0, var msg: String? = "", var result: Result? = Result()) {
    data class Result(var result: Boolean? = false)
}
