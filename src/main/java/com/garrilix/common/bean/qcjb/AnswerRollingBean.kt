package com.garrilix.common.bean.qcjb

/** Rolling broadcast lines of the quiz home page. */
data class AnswerRollingBean(var code: Int? = 0, var msg: String? = "", var result: Result? = Result()) {
    data class Result(var broadcastList: List<Broadcast>? = null)

    /** One broadcast line, bound by item_rolling_info: who it is about and the line's text. */
    data class Broadcast(var name: String? = "", var text: String? = "")
}
