package unnamed

import com.garrilix.common.auth.yidun.YiDunAuthUtil

/** After the phone permission of a red-rain withdraw (the rain tab's or the falling round's): the one-pass token and access code ("" when none). */
class PermissionManager private constructor() {

    fun fetchResult(listener: (String, String) -> Unit) {
        YiDunAuthUtil.getInstance().requestOnePassToken(listener)
    }

    companion object {
        private val shared by lazy { PermissionManager() }

        @JvmStatic
        fun getInstance(): PermissionManager = shared
    }
}
