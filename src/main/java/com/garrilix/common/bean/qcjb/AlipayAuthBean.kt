package com.garrilix.common.bean.qcjb

/** Alipay auth string for binding an Alipay account. */
data class AlipayAuthBean(var code: Int? = 0, var msg: String? = "", var result: Result? = Result()) {
    data class Result(var auth_str: String? = "")
}
