package unnamed

import com.garrilix.common.bean.tx.WechatBean

/**
 * Result of binding a payout account, WeChat or Alipay, for a screen that starts both presenters.
 * A screen overrides the error or the fail form of each; errors from the presenters arrive at both.
 */
interface BindResultListener : WechatBindListener, ZfbAuthListener {
    fun onBindWxSuccess(bean: WechatBean?)

    fun onBindAliSuccess()

    fun onBindWxFail(error: String?) {}

    fun onBindAliFail(error: String?) {}

    fun onBindWxError(msg: String?) = onBindWxFail(msg)

    fun onBindAliError(msg: String?) = onBindAliFail(msg)

    override fun onBindSuccess(bean: WechatBean?) = onBindWxSuccess(bean)

    override fun showError(msg: String?) = onBindWxError(msg)

    override fun onBindSuccess() = onBindAliSuccess()

    override fun showMessage(msg: String?) = onBindAliError(msg)
}
