/*
 * Holds state for the about-us screen, including a flag derived from stored settings.
 */
package com.garrilix.xkcd.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.KvStore

class ToolAboutUsModel : BaseViewModel() {
    private val stateLiveData = MutableLiveData<Any>()

    private val notVivoLiveData = MutableLiveData<Boolean>().apply {
        // Read once at construction, so later changes to IS_VIVO are not reflected.
        this.value = !KvStore.getBoolean("IS_VIVO")
    }
}
