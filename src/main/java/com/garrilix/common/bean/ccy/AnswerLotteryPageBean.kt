package com.garrilix.common.bean.ccy

/** Quiz lottery page: draws left, cooldown and whether ads may be skipped. */
data class AnswerLotteryPageBean(
    var cj_surplus_count: Int = 0,
    var cd_time: Int = 0,
    var is_not_skip_ad: Boolean = false
)
