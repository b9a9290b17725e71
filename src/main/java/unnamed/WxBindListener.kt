package unnamed

/** WeChat binding as the withdraw flow hears it: an error from the presenter arrives as a bind failure. */
interface WxBindListener : WechatBindListener {
    fun onBindFail(msg: String?)

    override fun showError(msg: String?) = onBindFail(msg)
}
