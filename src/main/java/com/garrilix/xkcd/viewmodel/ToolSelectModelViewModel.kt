/*
 * Holds a path result and a private flag for the model-selection screen.
 */
package com.garrilix.xkcd.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolSelectModelViewModel:BaseViewModel() {
    var pathLiveData = MutableLiveData<ModelPathModel.Result>()
    private var notVivoLiveData = MutableLiveData<Boolean>()
}
