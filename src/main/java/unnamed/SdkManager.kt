package unnamed

import android.app.Activity
import com.garrilix.common.auth.yidun.YiDunAuthUtil

/** The NetEase one-pass phone check for the red-rain withdraw, on YiDunAuthUtil. */
class SdkManager private constructor() {

    /** Starts the SDK and prefetches the number; [onAuthPage] runs when the user leaves the auth page. */
    fun initYiDun(activity: Activity, onAuthPage: () -> Unit) {
        YiDunAuthUtil.getInstance().initQuickLogin(activity, onAuthPage)
    }

    /** Asks for the token and access code; ("", "") when there are none. */
    fun setPermissionListener(listener: (String, String) -> Unit) {
        YiDunAuthUtil.getInstance().requestOnePassToken(listener)
    }

    companion object {
        private val sdkManager by lazy { SdkManager() }

        @JvmStatic
        fun getInstance(): SdkManager = sdkManager
    }
}
