package com.garrilix.common.bean.qcjb

/** Quiz home page: challenge state, lives, draw rule and links. */
data class AnswerHomeBean(var code: Int? = 0, var msg: String? = "", var result: Result? = Result()) {
    data class Result(
        var bmCgStatus: Int? = 0,
        var bm_count: Int? = 0,
        var cgadopt: Int? = 0,
        var bind_phone: Boolean? = false,
        var bind_wx: Boolean? = false,
        var bind_ali: Boolean? = false,
        var is_task_tip: Boolean? = false,
        var ctivity_rules_link: String? = "",
        var withdrawalLimit: String? = "",
        var live: Live? = null,
        var cgingInfo: CgingInfo? = null,
        var drawRule: DrawRule? = null
    )

    data class Live(
        var lives: Int? = 0,
        var next_live_time: Int? = 0,
        var video_day_num: Int? = 0,
        var free_power_num: Int? = 0,
        var free_power_num_admin: String? = ""
    )

    data class CgingInfo(var cgNum: Int? = 0, var remainingTime: Int? = 0, var sjjsb_time: Int? = 0)

    data class DrawRule(var money: String? = "", var num: Int? = 0, var routine_money: String? = "")
}
