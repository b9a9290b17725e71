package unnamed

import android.app.Activity
import com.garrilix.common.auth.yidun.YiDunAuthUtil

/** The NetEase one-pass phone check of the random-cash withdraw, on YiDunAuthUtil. */
class YiDunManager private constructor() {

    /** Starts the SDK and prefetches the number; [onAuthPage] runs when the user leaves its auth page. */
    fun startYiDunAuth(activity: Activity, onAuthPage: () -> Unit) {
        YiDunAuthUtil.getInstance().initQuickLogin(activity, onAuthPage)
    }

    /** Gets the token and access code; ("", "") when there are none. */
    fun requestAuth(callback: (String, String) -> Unit) {
        YiDunAuthUtil.getInstance().requestOnePassToken(callback)
    }

    companion object {
        private val shared by lazy { YiDunManager() }

        @JvmStatic
        fun getInstance(): YiDunManager = shared
    }
}
