package com.garrilix.common.bean.qcjb

/** Answer to a WeChat auth. */
data class WechatAuthBean(var code: Int? = 0, var msg: String? = "")
