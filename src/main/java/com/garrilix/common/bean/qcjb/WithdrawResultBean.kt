/*
 * Response model for a withdrawal, with code and msg at the top level and the details nested in
 * Result; every property is nullable but defaults to a non-null value.
 */
package com.garrilix.common.bean.qcjb

/**
 * 提现结果
 */
data class WithdrawResultBean(
    var code: Int? = 0,
    var msg: String? = "",
    var result: Result? = Result()
) {
    /**
     * All properties are var except detx_btn_text, which cannot be reassigned after construction.
     */
    data class Result(
        var wechat_account: String? = "",
        var money: String? = "",
        var contact_tips: Int? = 0,
        var withdraw_tips: String? = "",
        var withdraw_tips2: String? = "",
        var withdraw_tips_title: String? = "",
        var prepay: String? = "",
        var risk: Int? = 0,
        var risk_tips: String? = "",
        var is_big: Boolean? = false,
        var waiter_url: String? = "",
        val detx_btn_text: String? = ""
    )
}
