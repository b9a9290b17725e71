/*
 * Loads home-screen data by serving the cached copy first and then the network copy. Each result
 * goes to the presenter twice: once with the data request type and once with the cache time under
 * the time request type. The first loadData call reads the cache in a coroutine, and every later
 * call goes straight to NetworkClient. A successful network reply is converted, sent on and saved
 * back into the cache.
 */
package com.garrilix.walk.home.model

import android.text.TextUtils
import com.google.gson.Gson
import com.garrilix.common.app.AppManager
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.helper.CacheHomeDataUtil
import com.garrilix.common.network.NetworkClient
import com.garrilix.common.utils.ClickUtil
import com.garrilix.common.utils.ToastUtils
import com.ralrolio.common_business.redenveloprain.auth.ModelRequestType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Logger
import unnamed.ModelResultCallback

class NewHomeStepModel(private val presenter: ModelResultCallback<Any>) : NetworkClient.ResponseCallback<Any> {

    val dataRequestType = ModelRequestType.NEW_HOME_STEP_MODEL_DATA.ordinal
    val timeRequestType = ModelRequestType.NEW_HOME_STEP_MODEL_TIME.ordinal

    private val requestHelper = NetworkClient()
    /**
     * Cleared on the first loadData, before the coroutine starts, so the loadData calls made from
     * inside loadForRoom take the network branch instead of reading the cache again.
     */
    private var firstLoad = true

    fun loadData(uId: String) {
        if (firstLoad) {
            firstLoad = false
            loadForRoom(uId)
        } else {
            requestHelper.requestHomeData(uId, this)
        }
    }

    private fun loadForRoom(uId: String) {
        GlobalScope.launch {
            val dataMsg = CacheHomeDataUtil.getList()
            Logger.debug("NewHomeStepModel", "CacheHomeDataUtil.list.size== ${CacheHomeDataUtil.getList()?.size}")
            // getList is preferred, and getCachedList is used only when it is null or empty.
            val data: List<Any>? = if (dataMsg.isNullOrEmpty()) {
                // If both cache lists are missing, or the first item is null, no cached data is
                // shown and the data is requested from the network below.
                val cache = CacheHomeDataUtil.getCachedList()
                val mainInfo = cache?.getOrNull(0)
                if (mainInfo is NewHomeMainUserInfo) {
                    mainInfo.setCache(true)
                }
                if (mainInfo == null) null else cache
            } else {
                CacheHomeDataUtil.getList()
            }
            // Presenter callbacks run on the main thread, while the cache reads above run on
            // GlobalScope's default background dispatcher.
            withContext(Dispatchers.Main) {
                if (data.isNullOrEmpty()) {
                    loadData(uId)
                } else {
                    presenter.onSuccess(data, dataRequestType)
                    presenter.onSuccess(CacheHomeDataUtil.getCacheTime(), timeRequestType)
                }
            }
            // After 1.5 s a network refresh is issued when ClickUtil allows it. This call runs on
            // the background dispatcher, and when the cache was empty it comes after the request
            // already made above.
            delay(1500)
            if (ClickUtil.allowPlainClick()) {
                loadData(uId)
            }
        }
    }

    /**
     * 接口返回成功，并转换成功
     */
    override fun onSuccess(data: Any?, status: Int, msg: String) {
        // A null body returns here, so the presenter gets no callback at all.
        if (data == null) {
            return
        }
        val json = Gson().toJson(data)
        presenter.onSuccess(CacheHomeDataUtil.toHomeData(json), dataRequestType)
        presenter.onSuccess(CacheHomeDataUtil.getCacheTime(), timeRequestType)
        CacheHomeDataUtil.saveJson(json)
    }

    override fun onFailed(serverError: Boolean, errCode: Int, errMsg: String) {
        presenter.onError3(errMsg, dataRequestType)
        // 错误码11007：提示错误并关闭所有页面
        if (errCode == 11007) {
            if (!TextUtils.isEmpty(errMsg)) {
                ToastUtils.show(errMsg)
            }
            AppManager.getInstance().finishAllActivities()
        }
    }
}
