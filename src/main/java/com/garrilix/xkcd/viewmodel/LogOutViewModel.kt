/*
 * Holds LiveData for the log-out screen. Only requestClearUser issues a request, and its callback
 * result lands in clearUserLiveData.
 */
package com.garrilix.xkcd.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.RequestManager
import java.util.Objects
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiCallback

class LogOutViewModel : BaseViewModel() {
    val clearSuccessLiveData = MutableLiveData<Boolean>()

    val loadingLiveData = MutableLiveData<Boolean>()

    val enabledLiveData = MutableLiveData<Boolean>()

    var clearUserLiveData = MutableLiveData<Objects>()

    fun requestClearUser() {
        // Assigning value rather than calling postValue requires this callback to run on the main
        // thread.
        RequestManager.create(this).request(ApiCallback<Objects> {
            clearUserLiveData.value = it
        })
    }
}
