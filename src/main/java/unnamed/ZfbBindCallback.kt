package unnamed

/** The end of an Alipay binding: bound, or failed with the message ZfbAuthPresenter shows. */
interface ZfbBindCallback : ZfbAuthListener {
    fun onBindFailed(error: String?)

    override fun showMessage(msg: String?) = onBindFailed(msg)
}
