package com.garrilix.common.app

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

/**
 * App-wide LiveData that a fragment observes for the life of its view.
 */
class AppLiveData<T> : MutableLiveData<T>() {
    fun observeInFragment(fragment: Fragment, observer: Observer<T>) {
        observe(fragment.viewLifecycleOwner, observer)
    }
}

/**
 * App-wide state: whether the phone is charging, and the battery status code posted by the
 * battery receiver (1 full or plugged in, 2 discharging or unplugged, 3 other, 4 plugged in,
 * 5 unplugged).
 */
class AppViewModel : ViewModel() {
    val chargingLiveData = AppLiveData<Boolean>()
    val statusLiveData = AppLiveData<Int>()
}

/** App-wide events: a request to refresh the home data. */
class AppEventViewModel : ViewModel() {
    val refreshHomeEvent = AppLiveData<Boolean>()
}

/** The one app-wide state holder. */
val appViewModel: AppViewModel by lazy { AppViewModel() }

/** The one app-wide event holder. */
val appEventViewModel: AppEventViewModel by lazy { AppEventViewModel() }

/** Access to the app-wide state holder for code outside this file. */
object AppKT {
    @JvmStatic
    fun getViewModel(): AppViewModel = appViewModel
}
