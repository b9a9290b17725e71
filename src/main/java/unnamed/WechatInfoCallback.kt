package unnamed

import com.garrilix.common.bean.tx.WechatBean

/** Result of looking up a WeChat user's profile from an auth code. */
interface WechatInfoCallback {
    fun onSuccess(wechatBean: WechatBean)

    /** The lookup failed; by default the same as [onFailure]. */
    fun onError(errMsg: String) {
        onFailure(errMsg)
    }

    fun onFailure(message: String) {}
}
