package com.garrilix.common.bean.qcjb

/** Answer to a quiz sign-in. */
data class SignInResultBean(var code: Int? = 0, var msg: String? = "", var result: Result? = Result()) {
    class Result
}
