/*
 * Sends an exchange request through NetworkClient and forwards the typed result to a
 * ModelResultCallback, tagged with an integer request type. The type codes are ordinals of
 * ModelRequestType. requestType records the request in flight, so onSuccess can check the payload
 * class against it. requestExchange sets the sign type before calling the client, so its reply is
 * expected as a SignRewardBean. Failures pass errMsg along with the current requestType.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.network.NetworkClient
import com.ralrolio.common_business.redenveloprain.auth.ModelRequestType
import unnamed.Logger
import unnamed.ModelResultCallback

class HomeNetFlowModel(resultCallback: ModelResultCallback<Any>): NetworkClient.ResponseCallback<Any> {

    private val presenter = resultCallback

    init {
        ModelRequestType.NEW_NET_FLOW_MODEL_CAN_EXCHANGE_FLOW.ordinal
        ModelRequestType.NEW_NET_FLOW_MODEL_EXCHANGE_GOLD.ordinal
    }

    /**
     * Presenters can match a result's type code against getSignType or getFlowRewardType to tell
     * which request it answers.
     */
    private val signType = ModelRequestType.NEW_NET_FLOW_MODEL_SIGN.ordinal

    private val flowRewardType = ModelRequestType.NEW_NET_FLOW_MODEL_FLOW_REWARD.ordinal

    /**
     * Shared by both callbacks, which read it to decide how to tag or filter a reply.
     */
    private var requestType: Int = 0

    private val client: NetworkClient? = NetworkClient()

    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        Logger.d("HomeNetFlowModel", "serverError = ${serverError} errCode =  errMsg = ${errMsg}")
        presenter.onError3(errMsg, requestType)
    }

    override fun onSuccess(o: Any?, status: Int, msg: String) {
        if (o == null) return
        // A payload whose class does not match the stored type is dropped without notifying the
        // presenter.
        if (requestType == signType) {
            if (o is SignRewardBean) {
                presenter.onSuccess(o, signType)
            }
        } else if (requestType == flowRewardType) {
            if (o is FlowRewardBean) {
                presenter.onSuccess(o, flowRewardType)
            }
        }
    }

    public fun getFlowRewardType(): Int {
        return flowRewardType
    }

    public fun getSignType(): Int {
        return signType
    }

    public fun requestExchange(uid: String?, exchangeId: String?) {
        if (client == null) return
        // Set before the call because the callbacks read requestType when the reply comes back.
        this.requestType = signType
        client.exchange(uid, exchangeId, this)
    }
}
