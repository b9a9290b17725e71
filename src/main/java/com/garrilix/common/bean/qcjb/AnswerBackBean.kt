package com.garrilix.common.bean.qcjb

/** What the quiz back dialog shows: its page type p and the tip texts. */
data class AnswerBackBean(var code: Int? = 0, var msg: String? = "", var outres: Outres? = Outres()) {
    data class Outres(var p: Int? = 0, var tip_obj: TipObj? = null)

    data class TipObj(var title_msg: String? = "", var title_msg_sub: String? = "")
}
