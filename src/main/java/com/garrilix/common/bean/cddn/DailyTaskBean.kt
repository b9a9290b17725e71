package com.garrilix.common.bean.cddn

/** Daily tasks of the charge task page and the user's bind state. */
data class DailyTaskBean(
    var bind_ali: Boolean? = false,
    var bind_wx: Boolean? = false,
    var list: MutableList<ItemBean>? = null
) {
    /** One daily task. */
    data class ItemBean(
        var rule_id: Int? = 0,
        var task_id: String? = "",
        var title: String? = "",
        var url: String? = "",
        var rewardGold: String? = "",
        var viewTime: Int? = 0,
        var hasGot: Boolean? = false,
        var countdown: Int? = 0,
        var finish_num: Int? = null,
        var need_num: Int? = null,
        var is_tx: Boolean? = null,
        var money: Double? = 0.0,
        var captcha_id: String? = "",
        var verify_mode: String? = "",
        var is_verify_phone: Boolean? = false,
        var is_verify_captcha: Boolean? = false,
        var free_power_num: Int? = 0,
        var free_power_num_admin: String? = "",
        var bmCgStatus: Int? = 0,
        var lives: Int? = 0,
        var video_day_num: Int? = 0
    )
}
