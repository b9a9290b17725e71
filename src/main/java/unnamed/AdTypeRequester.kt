/*
 * Adapts ApiRequester result callbacks for an ad-type lookup to an EnvelopeAdTypeCallback.
 * Failures pass the error message to onError5, and successes pass the possibly null bean to
 * onSuccess; both are logged under the class name.
 */
package unnamed

import com.garrilix.common.bean.cddn.EnvelopeGetAdTypeBean

class AdTypeRequester(listener: EnvelopeAdTypeCallback) :
    ApiRequester.ResultCallback<EnvelopeGetAdTypeBean> {

    private val tag = AdTypeRequester::class.java.simpleName

    init {
        ApiRequester()
    }

    private var callback = listener

    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        callback.onError5(errMsg)
        Logger.log(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")

    }

    override fun onSuccess(bean: EnvelopeGetAdTypeBean?, status: Int, msg: String?) {
        Logger.log(tag, "status = $status msg = $msg")
        callback.onSuccess(bean)
    }
}
