package com.garrilix.common.bean.qcjb

/** Game tasks of the quiz page. */
data class GameTaskBean(var code: Int? = 0, var msg: String? = "", var result: Result? = Result()) {
    data class Result(var taskList: List<TaskItemBean>? = null) {
        data class TaskItemBean(
            var id: Int? = 0,
            var status: Int? = 0,
            /** 1 sign in, 2/4/7 answer, 8 withdraw. */
            var type: Int? = 0,
            var title: String? = "",
            var red: String? = ""
        )
    }
}
