/*
 * Adapts ApiRequester results to two single-argument functions. On success, only the data is
 * forwarded and code and message are dropped. On failure, the message is shown as a toast, then
 * flag, code and message are wrapped in a RequestFailModel.
 */
package unnamed

import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.utils.ToastUtils

class ResultCallbackAdapter<T>(
    private val onSuccess: OneArgFunction<in T, Unit>,
    private val onFail: OneArgFunction<in RequestFailModel, Unit>
) : ApiRequester.ResultCallback<T> {
    /** The same adapter under the parameter names the withdraw view model passes. */
    constructor(onSuccessCallback: (T) -> Unit, onFailedCallback: (RequestFailModel) -> Unit) :
        this(OneArgFunction(onSuccessCallback), OneArgFunction(onFailedCallback))

    override fun onFailed(flag: Boolean, code: Int, msg: String?) {
        // “等待处理”不弹提示
        if (msg != "等待处理") {
            ToastUtils.showToast(msg)
        }
        // msg.toString() turns a null message into the text "null".
        this.onFail.invoke(RequestFailModel(flag, code, msg.toString()))
    }

    override fun onSuccess(data: T, code: Int, msg: String?) {
        this.onSuccess.invoke(data)
    }
}
