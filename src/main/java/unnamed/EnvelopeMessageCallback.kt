package unnamed

import com.garrilix.common.bean.walk.EnvelopeGetOneMessageBean

/** Receives the envelope chat message fetched by EnvelopeMessageFetcher, or the failure message. */
interface EnvelopeMessageCallback {
    fun onMessage(data: EnvelopeGetOneMessageBean?)
    fun onLoadFailed(msg: String)
}
