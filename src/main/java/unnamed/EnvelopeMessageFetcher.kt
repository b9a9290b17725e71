/*
 * Fetches one envelope message for a user type through its own ApiRequester, passing itself as the
 * result callback. Failures hand errMsg to onLoadFailed and successes hand the possibly null bean
 * to onMessage; each is logged under the class name.
 */
package unnamed

import com.garrilix.common.bean.walk.EnvelopeGetOneMessageBean

class EnvelopeMessageFetcher(listener: EnvelopeMessageCallback) :
    ApiRequester.ResultCallback<EnvelopeGetOneMessageBean> {

    private val tag = EnvelopeMessageFetcher::class.java.simpleName
    private var api = ApiRequester()
    private var callback = listener
    fun fetch(user_type: String) = api.fetchByValue(user_type, this)

    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        callback.onLoadFailed(errMsg)
        Logger.log(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")

    }

    override fun onSuccess(bean: EnvelopeGetOneMessageBean?, status: Int, msg: String?) {
        Logger.log(tag, "status = $status msg = $msg")
        callback.onMessage(bean)
    }
}
