/*
 * Requests withdraw money data with no parameters and passes the reply or the error message to the
 * listener. Both are tagged with the NEW_WITHDRAW_MONEY_MODEL ordinal, and status and error
 * details are logged under the class name.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.network.NetworkClient
import com.ralrolio.common_business.redenveloprain.auth.ModelRequestType
import unnamed.Logger
import unnamed.ModelResultCallback

class WithdrawMoneyModel(private val listener: ModelResultCallback<Any>) : NetworkClient.ResponseCallback<Any> {

    private val tag = WithdrawMoneyModel::class.java.simpleName

    /**
     * Listeners shared across models tell this model's results apart by this number.
     */
    val requestType = ModelRequestType.NEW_WITHDRAW_MONEY_MODEL.ordinal

    private val requestHelper = NetworkClient()

    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onError3(errMsg, requestType)
        Logger.info(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    override fun onSuccess(data: Any, status: Int, msg: String) {
        Logger.info(tag, "status = $status msg = $msg")
        listener.onSuccess(data, requestType)
    }

    fun request() {
        requestHelper.requestWithdraw(this)
    }
}
