/*
 * Listener receiving a possibly null RtaIsTargetBean result or a text message.
 */
package unnamed

import com.garrilix.common.bean.RtaIsTargetBean

interface RtaListener {
    fun onTarget(isTarget: RtaIsTargetBean?)
    fun onMessage(msg: String)
}
