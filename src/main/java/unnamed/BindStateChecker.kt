package unnamed

import android.content.Context
import android.telephony.TelephonyManager

/**
 * Whether the phone can be verified with one-click login: 1 when a SIM card is ready (the number
 * can be taken from it), 0 otherwise (the user verifies by text message instead).
 */
object BindStateChecker {
    @JvmStatic
    fun check(context: Context): Int {
        val phone = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return 0
        return if (phone.simState == TelephonyManager.SIM_STATE_READY) 1 else 0
    }
}
