/*
 * Fetches the rule for a chosen home task and, on success, reports that task to HomeTaskListener
 * as selected. requestRule stores the item in listBean before the request. onSuccess ignores the
 * response body and passes the stored item, so the listener receives whichever item was requested
 * last.
 */
package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.network.NetworkClient
import unnamed.HomeTaskListener
import unnamed.Logger

class HomeTaskModel(listener: HomeTaskListener): NetworkClient.ResponseCallback<Any> {
    private var listener: HomeTaskListener = listener
    private var client: NetworkClient = NetworkClient()
    private val tag = HomeTaskModel::class.java.simpleName
    private var listBean: HomeTask.DataBean.ListBean? = null

    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        // Only errMsg reaches the listener; status details are logged.
        listener.showError(errMsg)
        Logger.d(tag, "serverError = ${serverError} errCode = ${errCode} errMsg = ${errMsg}")
    }

    override fun onSuccess(o: Any?, status: Int, msg: String?) {
        Logger.d(tag, "status = ${status} msg = ${msg}")
        listener.onTaskSelected(listBean)
    }

    fun requestRule(mListBean: HomeTask.DataBean.ListBean) {
        this.listBean = mListBean
        // rule_id is sent in its string form.
        client.fetchRule(mListBean.rule_id.toString(), this)
    }
}
