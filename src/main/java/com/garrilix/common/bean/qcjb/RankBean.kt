package com.garrilix.common.bean.qcjb

/** Quiz ranking. */
data class RankBean(var code: Int? = 0, var msg: String? = "", var result: Result? = Result()) {
    class Result
}
