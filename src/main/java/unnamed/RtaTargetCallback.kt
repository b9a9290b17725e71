/*
 * Asks whether the app is an RTA target, stores the answer in the current app config, and forwards
 * the results to a listener. fetch passes this object as the result callback to
 * ApiRequester.fetchWithDefaults.
 */
package unnamed

import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.bean.RtaIsTargetBean

class RtaTargetCallback(
    private var listener: RtaListener
) : ApiRequester.ResultCallback<RtaIsTargetBean> {
    private val tag = RtaTargetCallback::class.java.simpleName
    private var requester = ApiRequester()

    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        // Only the message reaches the listener; the error codes go only to the log.
        listener.onMessage(errMsg)
        Logger.d(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    override fun onSuccess(bean: RtaIsTargetBean?, status: Int, msg: String?) {
        Logger.d(tag, "status = $status msg = $msg")
        val config: AppConfigBean = AppConfigLoader.currentConfig
        // A null bean counts as not a target.
        config.is_rta_target = bean?.is_rta_target ?: false
        listener.onTarget(bean)
    }

    fun fetch() {
        requester.fetchWithDefaults(this)
    }
}
