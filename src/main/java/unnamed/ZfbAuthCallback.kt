package unnamed

/** Alipay authorisation of the target-withdraw popup: bound, or failed with the presenter's message. */
interface ZfbAuthCallback : ZfbAuthListener {
    fun onAlipayBindSuccess()

    fun onAuthFailed(message: String)

    override fun onBindSuccess() = onAlipayBindSuccess()

    override fun showMessage(msg: String?) = onAuthFailed(msg ?: "")
}
