/*
 * Holds ten nullable, mutable result fields, mostly text, as a value-compared data class.
 */
package com.garrilix.common.bean

/**
 * Every parameter has a default, so it can be built with no arguments: money starts at "0.00",
 * other strings empty, contact_tips at 0, is_big false.
 */
data class RandomTxResultBean(var money:String? = "0.00",
                              var gold:String? = "",
                              var wechat_account:String? = "",
                              var contact_tips:Int? = 0,
                              var withdraw_tips:String? = "",
                              var is_big:Boolean? = false,
                              var detx_btn_text:String? = "",
                              var waiter_url:String? = "",
                              var withdraw_tips1:String? = "",
                              var withdraw_tips2:String? = "")
