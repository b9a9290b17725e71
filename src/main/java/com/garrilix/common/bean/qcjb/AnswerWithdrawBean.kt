package com.garrilix.common.bean.qcjb

/** Withdraw tasks of the quiz wallet. */
data class AnswerWithdrawBean(var code: Int? = 0, var msg: String? = "", var result: Result? = Result()) {
    data class Result(var rule_list: List<Rule_list>? = null, var user_money: String? = "") {
        /** A withdraw step: [money] once [finish_num] of [need_num] passes are made; is_tx 1 once withdrawn. */
        data class Rule_list(
            var describe: String? = "",
            var id: String? = "",
            var money: String? = "",
            var finish_num: Int? = 0,
            var need_num: Int? = 0,
            var is_tx: Int? = 0
        )
    }
}
