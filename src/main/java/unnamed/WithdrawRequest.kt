/*
 * Submits a withdrawal through its own NetworkClient and acts as its own response callback.
 * Success forwards true together with the possibly null result bean, and failure forwards only the
 * error message. Every withdraw call reports to the same listener.
 */
package unnamed

import com.garrilix.common.bean.walk.EnvelopeWithdrawResultBean
import com.garrilix.common.network.NetworkClient

class WithdrawRequest(listener: EnvelopeWithdrawResultCallback) :
    NetworkClient.ResponseCallback<EnvelopeWithdrawResultBean> {
    private val tag = WithdrawRequest::class.java.simpleName
    private var client = NetworkClient()
    private var listener: EnvelopeWithdrawResultCallback = listener

    override fun onSuccess(data: EnvelopeWithdrawResultBean?, status: Int, msg: String?) {
        Logger.d(tag, "status = $status msg = $msg")
        // The flag is always true here, because failures arrive through onError instead.
        listener.onResult(true, data)
    }

    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onError(errMsg)
        Logger.d(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    /**
     * 提交提现记录
     */
    fun withdraw(
        money: String, type: String, withdraw_id: String,
        prepay: String, pay_type: String
    ) {
        // All five strings are passed unchanged and in the same order.
        client.withdraw(money, type, withdraw_id, prepay, pay_type, this)
    }

}
