package com.garrilix.common.bean.qcjb

/** Result of a thousand-yuan quiz challenge. */
data class AnswerQYResultBean(var code: Int? = 0, var msg: String? = "", var result: Result? = Result()) {
    data class Result(
        var bm_cg_status: Int? = 0,
        var bm_surplus_count: Int? = 0,
        var cg_num: Int? = 0,
        var cg_msg: String? = ""
    )
}
