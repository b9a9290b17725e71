/*
 * Requests random tx data with no parameters and forwards either the success data, which may be
 * null, or the error message to the listener. Both go under the NEW_RANDOM_TX_MODEL request type,
 * and status or error details are logged.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.network.NetworkClient
import com.ralrolio.common_business.redenveloprain.auth.ModelRequestType
import unnamed.Logger
import unnamed.ModelResultCallback

class RandomTxModel(private val listener: ModelResultCallback<Any>) : NetworkClient.ResponseCallback<Any> {

    val requestType = ModelRequestType.NEW_RANDOM_TX_MODEL.ordinal

    private val requestHelper = NetworkClient()

    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onError3(errMsg, requestType)
        Logger.info("TiXianModel", "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    /**
     * The data is passed through unchanged, null included.
     */
    override fun onSuccess(data: Any?, status: Int, msg: String) {
        Logger.info("TiXianModel", "status = $status msg = $msg")
        listener.onSuccess(data, requestType)
    }

    fun request() {
        requestHelper.requestRandomTx(this)
    }
}
