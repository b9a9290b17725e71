package com.garrilix.common.bean.qcjb

/** Withdraw tasks of the quiz wallet. */
data class AnswerWithdrawBean(var code: Int? = 0, var msg: String? = "", var result: Result? = Result()) {
    data class Result(var rule_list: List<Rule_list>? = null) {
        data class Rule_list(var describe: String? = "")
    }
}
