/*
 * Enqueues a request through RequestManager and publishes the GoldBean result in resultLiveData,
 * after stamping it with the caller's qpgg.
 */
package com.garrilix.walk.home.model

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.network.RequestManager
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultCallbackAdapter

class ShouQiViewModel : BaseViewModel() {

    val resultLiveData = MutableLiveData<GoldBean>()

    fun requestShouQiResult(qpgg: String) {
        RequestManager.getInstance(this).enqueue(
            ResultCallbackAdapter({ result: GoldBean? ->
                result?.setQpgg(qpgg)
                // A null result and any failure both post null, so observers must treat null as
                // failure or no data.
                resultLiveData.setValue(result)
            }, { _: RequestFailModel ->
                resultLiveData.setValue(null)
            })
        )
    }

}
