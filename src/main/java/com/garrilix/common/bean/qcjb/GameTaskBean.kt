package com.garrilix.common.bean.qcjb

/** Game tasks of the quiz page. */
data class GameTaskBean(var code: Int? = 0, var msg: String? = "", var result: Result? = Result()) {
    data class Result(var taskList: List<TaskItemBean>? = null) {
        data class TaskItemBean(var id: Int? = 0, var status: Int? = 0)
    }
}
