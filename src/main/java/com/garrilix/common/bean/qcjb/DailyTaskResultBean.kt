package com.garrilix.common.bean.qcjb

/** Progress of the daily withdraw tasks. */
data class DailyTaskResultBean(var code: Int? = 0, var msg: String? = "", var result: Result? = Result()) {
    data class Result(var zqrwtx: Task? = null, var hbyrwtx: Task? = null, var xjdrwtx: Task? = null) {
        data class Task(var finish_num: Int = 0, var need_num: Int = 0, var is_tx: Boolean = false)
    }
}
