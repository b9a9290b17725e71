package com.garrilix.common.bean.qcjb

/** Answer to signing up for the challenge activity. */
data class SignupActivityBean(var code: Int? = 0, var msg: String? = "", var result: Result? = Result()) {
    data class Result(var bm_is_success: String? = "", var msg: String? = "")
}
