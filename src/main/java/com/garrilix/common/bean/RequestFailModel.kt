package com.garrilix.common.bean

/** A failed request: the failure flag, the status code and the message. */
data class RequestFailModel(
    var flag: Boolean = false,
    var errCode: Int = 0,
    var errMsg: String = ""
)
