// Stand-in for me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel (JetpackMvvm library).
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * Base of the view models: carries the loading events that BaseVmDbFragment turns into
 * showLoading and dismissLoading.
 */
open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    inner class UiLoadingChange {
        /** Show a loading indicator with this message. */
        val showDialog by lazy { EventLiveData<String>() }

        /** Hide the loading indicator. */
        val dismissDialog by lazy { EventLiveData<Boolean>() }
    }
}
