package com.garrilix.common.network

/**
 * A request's state with its data for a page: [Status.LOADING] while it runs, [Status.SUCCESS]
 * or [Status.EMPTY] with the answer, [Status.ERROR] with the message.
 */
class ApiResult<T>(val status: Status, val data: T?, val message: String?) {
    fun getOrNull(): T? = data

    companion object {
        @JvmStatic
        fun <T> success(data: T?): ApiResult<T> = ApiResult(Status.SUCCESS, data, null)

        @JvmStatic
        fun <T> empty(data: T?): ApiResult<T> = ApiResult(Status.EMPTY, data, null)

        @JvmStatic
        fun <T> loading(data: T?): ApiResult<T> = ApiResult(Status.LOADING, data, null)

        @JvmStatic
        fun <T> error(message: String?, data: T? = null): ApiResult<T> = ApiResult(Status.ERROR, data, message)
    }
}
