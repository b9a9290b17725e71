package com.garrilix.common.bean.ccy

/** A quiz lottery draw: the prize slot, its key and whether it can be doubled. */
data class AnswerLotteryResultBean(
    var jp_pos: Int = 0,
    var jp_str: String = "",
    var is_double: Int = 0
)
