package unnamed

/**
 * Alipay binding as the withdraw screens hear it. A screen overrides either onBindSuccess/onBindFailed
 * or onZfbBindSuccess/onZfbBindFail; a presenter message arrives as a bind failure.
 */
interface ZfbBindListener : ZfbAuthListener {
    fun onZfbBindSuccess() {}

    fun onZfbBindFail(msg: String?) {}

    fun onBindFailed(error: String?) = onZfbBindFail(error)

    override fun onBindSuccess() = onZfbBindSuccess()

    override fun showMessage(msg: String?) = onBindFailed(msg)
}
