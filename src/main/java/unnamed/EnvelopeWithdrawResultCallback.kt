/*
 * Delivers a withdraw outcome as a nullable success flag and a nullable bean, or an error message.
 */
package unnamed

import com.garrilix.common.bean.walk.EnvelopeWithdrawResultBean

interface EnvelopeWithdrawResultCallback {
    fun onResult(isSuccess: Boolean?, envelopeWithdrawResultBean: EnvelopeWithdrawResultBean?)
    fun onError(message: String)
}
