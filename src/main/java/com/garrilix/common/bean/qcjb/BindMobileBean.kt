package com.garrilix.common.bean.qcjb

/** Answer to binding a mobile number. */
data class BindMobileBean(var code: Int? = 0, var msg: String? = "", var result: Result? = Result()) {
    class Result
}
