package com.garrilix.common.model.walk

/** A power mode offered on the tool page: its icon, name and when to use it. */
data class ToolUseTimeModel(var image: Int = 0, var title: String = "", var time: String = "")
