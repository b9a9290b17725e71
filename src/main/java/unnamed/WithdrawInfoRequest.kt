/*
 * Fetches envelope withdrawal info for one id through its own NetworkClient. The class serves as
 * its own response callback and forwards either the result or the error message to the listener.
 */
package unnamed

import com.garrilix.common.bean.walk.EnvelopeWithdrawInfoBean
import com.garrilix.common.network.NetworkClient

class WithdrawInfoRequest(listener: EnvelopeWithdrawListener) :
    NetworkClient.ResponseCallback<EnvelopeWithdrawInfoBean> {
    private val tag = WithdrawInfoRequest::class.java.simpleName
    private var client = NetworkClient()
    private var listener: EnvelopeWithdrawListener = listener

    override fun onSuccess(data: EnvelopeWithdrawInfoBean?, status: Int, msg: String?) {
        Logger.d(tag, "status = $status msg = $msg")
        // data may be null and is passed to the listener unchecked.
        listener.onWithdrawInfo(data)
    }

    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        // Only the message reaches the listener; serverError and errCode are only logged.
        listener.onWithdrawInfoError(errMsg)
        Logger.d(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    fun fetchInfo(hongbao_id: String) {
        client.getWithdrawInfo(hongbao_id, this)
    }

}
