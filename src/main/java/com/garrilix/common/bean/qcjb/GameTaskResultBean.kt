package com.garrilix.common.bean.qcjb

/** Red packet granted for a game task. */
data class GameTaskResultBean(var code: Int? = 0, var msg: String? = "", var result: Result? = Result()) {
    data class Result(var red: String? = "")
}
