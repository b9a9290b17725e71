/*
 * Requests an envelope award through its own NetworkClient and relays the outcome to an
 * EnvelopeAwardListener. fetch sends the id with this object as the callback, and cancel stops the
 * client's request. onFailed and onSuccess forward the error message or the possibly null bean,
 * and log it.
 */
package unnamed

import com.garrilix.common.bean.walk.EnvelopeAwardResultBean
import com.garrilix.common.network.NetworkClient

class EnvelopeAwardRequester(listener: EnvelopeAwardListener) :
    NetworkClient.ResponseCallback<EnvelopeAwardResultBean> {

    private val tag = EnvelopeAwardRequester::class.java.simpleName
    private var api = NetworkClient()
    private var callback = listener
    fun fetch(hongbao_id: String) = api.fetchAward(hongbao_id, this)

    fun cancel() = api.cancel()

    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        callback.onFailureToast(errMsg)
        Logger.log(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")

    }

    override fun onSuccess(bean: EnvelopeAwardResultBean?, status: Int, msg: String?) {
        Logger.log(tag, "status = $status msg = $msg")
        callback.onAwardResult(bean)
    }
}
