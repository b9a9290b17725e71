package com.garrilix.common.model.walk

/** The tool mode's "mine" page: the avatar and the about entries. */
data class ToolWalkUserModel(var code: Int = 0, var msg: String = "", var result: Result? = Result()) {
    data class Result(var userImg: String = "", var aboutList: MutableList<About> = mutableListOf()) {
        /** One about entry: its id, title, link, icon and notice dot text. */
        data class About(
            var id: Int = 0,
            var text: String = "",
            var url: String = "",
            var img: String = "",
            var notice: String = ""
        )
    }
}
