/*
 * Holds title, page, state and flag LiveData for a main tool screen, with no request logic.
 */
package com.garrilix.xkcd.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolMainViewModel : BaseViewModel() {
    val titleLiveData = MutableLiveData<String>()
    private val pageLiveData = MutableLiveData<Any>()
    private val stateLiveData = MutableLiveData<Any>()
    val flagLiveData = MutableLiveData<Boolean>()

}
