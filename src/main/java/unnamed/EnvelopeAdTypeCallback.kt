/*
 * Delivers the envelope ad-type result, which may be null, or an error message.
 */
package unnamed

import com.garrilix.common.bean.cddn.EnvelopeGetAdTypeBean

interface EnvelopeAdTypeCallback {
    fun onSuccess(envelopeGetAdTypeBean: EnvelopeGetAdTypeBean?)
    fun onError5(message: String)
}
