/*
 * Issues a request chosen by a type string and reports back to the given ValueSink. The
 * BaseRequestModel goes with its status to accept, and an error goes as message and code to
 * acceptKey.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.network.NetworkClient
import unnamed.ValueSink

/**
 * 通用的
 */
class TypedRequestModel(private val listener: ValueSink<BaseRequestModel>) :
    NetworkClient.ResponseCallback<BaseRequestModel> {

    private val requestHelper = NetworkClient()

    override fun onSuccess(model: BaseRequestModel?, status: Int, msg: String?) {
        listener.accept(model, status)
    }

    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String?) {
        listener.acceptKey(errMsg, errCode)
    }

    fun request(type: String) {
        requestHelper.requestByType(type, this)
    }
}
