// Stand-in for me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData (JetpackMvvm library).
package me.hgj.jetpackmvvm.callback.livedata.event

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A LiveData of events: an observer gets only the values set after it started observing, never the
 * one that was there before (no replay of an old event to a new page).
 */
open class EventLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T?) {
        version++
        super.setValue(value)
    }

    /** Observes with the fragment's view lifecycle. */
    fun observeInFragment(fragment: Fragment, observer: Observer<in T>) {
        val startVersion = version
        super.observe(fragment.viewLifecycleOwner, object : Observer<T> {
            private var seenVersion = startVersion
            override fun onChanged(value: T) {
                if (version > seenVersion) {
                    seenVersion = version
                    observer.onChanged(value)
                }
            }
        })
    }
}
