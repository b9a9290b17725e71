package unnamed

import android.app.Activity
import com.garrilix.common.auth.yidun.YiDunAuthUtil

/** The one-pass phone check of the red-packet withdraw, on YiDunAuthUtil. */
class VerifyManager private constructor() {

    /** Starts the SDK and prefetches the number; [onAuthPage] runs when the user leaves its auth page. */
    fun showGuard(activity: Activity, onAuthPage: () -> Unit) {
        YiDunAuthUtil.getInstance().initQuickLogin(activity, onAuthPage)
    }

    /** Gets the token and access code; ("", "") when there are none. */
    fun checkPhone(callback: (String, String) -> Unit) {
        YiDunAuthUtil.getInstance().requestOnePassToken(callback)
    }

    companion object {
        @JvmStatic
        val instance: VerifyManager by lazy { VerifyManager() }
    }
}
