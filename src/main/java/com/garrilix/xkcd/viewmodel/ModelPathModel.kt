package com.garrilix.xkcd.viewmodel

/** Answer of the power mode path request. */
data class ModelPathModel(var code: Int = 0, var msg: String = "", var result: Result? = Result()) {
    class Result
}
