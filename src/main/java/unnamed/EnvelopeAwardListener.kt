package unnamed

import com.garrilix.common.bean.walk.EnvelopeAwardResultBean

/** Receives the award of an opened envelope from EnvelopeAwardRequester, or the failure message to toast. */
interface EnvelopeAwardListener {
    fun onAwardResult(data: EnvelopeAwardResultBean?)
    fun onFailureToast(msg: String)
}
