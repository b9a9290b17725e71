package unnamed

/**
 * A request callback that hands the answer (null when the server sends none) to [onResult];
 * a failed request calls nothing.
 */
class ApiCallback<T>(private val onResult: (T?) -> Unit) : ApiRequester.ResultCallback<T> {
    override fun onFailed(errMsgFromServer: Boolean, errCode: Int, errMsg: String?) {
    }

    override fun onSuccess(result: T?, status: Int, msg: String?) {
        onResult(result)
    }
}
