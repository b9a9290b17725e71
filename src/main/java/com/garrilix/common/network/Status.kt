package com.garrilix.common.network

/** State of a request as shown by a page: loading, answered with data, answered empty, failed. */
enum class Status {
    LOADING,
    SUCCESS,
    EMPTY,
    ERROR
}
