/*
 * Auth response model with code, msg and a nested Result that carries only its own message.
 */
package com.garrilix.common.bean.qcjb

data class YIDunAuthBean(
    var code: Int? = 0,
    var msg: String? = "",
    var result: Result? = Result()
) {
    data class Result(
        var msg: String? = ""
    )
}
