package com.garrilix.common.bean.qcjb

/** Quiz ranking. */
data class RankBean(var code: Int? = 0, var msg: String? = "", var result: Result? = Result()) {
    data class Result(
        var type: String? = "",
        var list: MutableList<Item>? = null,
        var my_rank: Int? = 0
    ) {
        data class Item(var rank: Int? = 0, var uid: String? = "", var name: String? = "", var level: Int? = 0)
    }
}
