package com.garrilix.common.bean.qcjb

/** Sign-in days of the quiz home page. */
data class AnswerSignInBean(var code: Int? = 0, var msg: String? = "", var result: Result? = Result()) {
    data class Result(
        var signed_finish: Boolean? = false,
        var daily_gold: MutableList<Daily_gold>? = null
    ) {
        data class Daily_gold(
            var day: Int? = 0,
            var is_today: Boolean? = false,
            var is_signed: Int? = 0,
            var status: String? = "",
            var today: Int? = 0,
            var isSelect: Boolean = false
        )
    }
}
