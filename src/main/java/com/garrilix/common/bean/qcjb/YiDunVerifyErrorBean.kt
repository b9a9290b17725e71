package com.garrilix.common.bean.qcjb

/** Error of a YiDun captcha check: whether the daily limit is reached and its text. */
data class YiDunVerifyErrorBean(var code: Int? = 0, var msg: String? = "", var result: Result? = Result()) {
    data class Result(var captcha_verify_out: Boolean? = false, var captcha_verify_out_text: String? = "")
}
