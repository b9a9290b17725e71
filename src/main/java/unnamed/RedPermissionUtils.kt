package unnamed

import com.garrilix.common.auth.yidun.YiDunAuthUtil

/** After the phone permission of the red-rain withdraw: the one-pass token and access code ("" when none). */
class RedPermissionUtils private constructor() {

    fun requestPermission(listener: (String, String) -> Unit) {
        YiDunAuthUtil.getInstance().requestOnePassToken(listener)
    }

    companion object {
        private val shared by lazy { RedPermissionUtils() }

        @JvmStatic
        fun getInstance(): RedPermissionUtils = shared
    }
}
