/*
 * Sends a withdraw payment request with pay type, prepay, rule id and money, all passed through as
 * strings. A possibly null WithdrawResult goes to onSuccess of the WithdrawPayCallback, and on
 * failure only the error message goes to onError. The server flag and error code reach only the
 * log.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.network.NetworkClient
import unnamed.Logger
import unnamed.WithdrawPayCallback

class WithdrawPayModel(private var listener: WithdrawPayCallback) : NetworkClient.ResponseCallback<WithdrawResult> {

    private val tag = WithdrawPayModel::class.java.simpleName
    private var requestHelper = NetworkClient()

    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onError(errMsg)
        Logger.info(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    override fun onSuccess(result: WithdrawResult?, status: Int, msg: String?) {
        Logger.info(tag, "status = $status msg = $msg")
        listener.onSuccess(result)
    }

    /**
     * 请求提现支付
     */
    fun requestPay(pay_type: String, prepay: String, rule_id: String, money: String) {
        requestHelper.requestWithdrawPay(pay_type, prepay, rule_id, money, this)
    }
}
