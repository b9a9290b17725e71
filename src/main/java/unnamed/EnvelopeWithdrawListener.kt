/*
 * Delivers envelope withdraw info, which may be null, or an error message.
 */
package unnamed

import com.garrilix.common.bean.walk.EnvelopeWithdrawInfoBean

interface EnvelopeWithdrawListener {
    fun onWithdrawInfo(envelopeWithdrawInfoBean: EnvelopeWithdrawInfoBean?)
    fun onWithdrawInfoError(message: String)
}
