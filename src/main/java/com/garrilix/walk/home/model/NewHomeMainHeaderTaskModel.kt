/*
 * Loads the header task list for a uid and delivers it to a ModelResultCallback under one fixed
 * request type. The untyped response is serialized with Gson and parsed back into
 * MainBatteryHeaderTaskBeanList, and its list is passed on. A null payload, empty JSON or a
 * missing list is each reported as a success carrying an empty ArrayList, not as an error.
 */
package com.garrilix.walk.home.model

import android.text.TextUtils
import com.google.gson.Gson
import com.garrilix.common.bean.walk.MainBatteryHeaderTaskBeanList
import com.garrilix.common.network.NetworkClient
import com.ralrolio.common_business.redenveloprain.auth.ModelRequestType
import unnamed.Logger
import unnamed.ModelResultCallback

class NewHomeMainHeaderTaskModel(resultCallback: ModelResultCallback<Any>): NetworkClient.ResponseCallback<Any> {

    private val presenter = resultCallback
    private val requestType = ModelRequestType.NEW_HEADER_TASK_MODEL_DATA.ordinal
    private val client: NetworkClient = NetworkClient()

    /**
     * Uses the same request type as real results, so the presenter handles an empty reply on the
     * normal success path.
     */
    private fun notifyEmpty() {
        presenter.onSuccess(ArrayList<Any>(), requestType)
    }

    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        Logger.d("HomeMainHeaderTaskModel", "errMsg = ${errMsg}")
        presenter.onError3(errMsg, requestType)
    }

    override fun onSuccess(o: Any?, status: Int, msg: String) {
        if (o == null) {
            notifyEmpty()
            return
        }

        val gson = Gson()
        val json: String = gson.toJson(o)
        if (TextUtils.isEmpty(json)) {
            notifyEmpty()
            return
        }
        // Re-parsing the serialized payload converts whatever object the client produced into the
        // typed bean.
        val list = gson.fromJson<MainBatteryHeaderTaskBeanList>(json, MainBatteryHeaderTaskBeanList::class.java)
        if (list == null || list.list == null) {
            notifyEmpty()
            return
        }
        presenter.onSuccess(list.list, requestType)
    }

    /**
     * Lets the presenter match results and errors from this model by their type code.
     */
    public fun getRequestType(): Int {
        return requestType
    }

    public fun loadTasks(uid: String) {
        // An empty uid sends no request, so neither callback fires.
        if (!TextUtils.isEmpty(uid)) {
            client.fetchTaskList(uid, this)
        }
    }
}
