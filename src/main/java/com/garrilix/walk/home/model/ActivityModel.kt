/*
 * Fetches activity data for a user id through NetworkClient and relays the outcome to a
 * ModelResultCallback. Both success and error carry one fixed request type, so a listener shared
 * by several models can tell these results apart.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.network.NetworkClient
import com.ralrolio.common_business.redenveloprain.auth.ModelRequestType
import unnamed.Logger
import unnamed.ModelResultCallback

/**
 * 百元活动数据请求
 */
class ActivityModel(private val listener: ModelResultCallback<Any>) : NetworkClient.ResponseCallback<Any> {

    private val tag = ActivityModel::class.java.simpleName

    /**
     * This is the ordinal of the enum constant, and listeners compare against this number.
     */
    val requestType = ModelRequestType.BAI_YUAN_HUO_DONG_MODEL.ordinal

    private val requestHelper = NetworkClient()

    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onError3(errMsg, requestType)
        Logger.info(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    override fun onSuccess(data: Any, status: Int, msg: String) {
        Logger.info(tag, "status = $status msg = $msg")
        listener.onSuccess(data, requestType)
    }

    fun request(uId: String) {
        requestHelper.requestActivity(uId, this)
    }
}
