/*
 * Issues the version-check and profile requests for the user screen and exposes each response as
 * LiveData for the fragment to observe.
 */
package com.garrilix.xkcd.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.garrilix.common.network.RequestManager
import com.garrilix.common.utils.AppUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiCallback

class SettingViewModel: BaseViewModel() {
    /**
     * A null value is how the fragment learns there is no update, so null must stay allowed here.
     */
    val updateInfoLiveData = MutableLiveData<UpdateInfoBean?>()

    fun requestNewVersion() {
        // Sends the local version code as a string along with a fixed channel value.
        RequestManager.create(this@SettingViewModel)
                .getNewVersion(versionCode = AppUtils.getVersionCode().toString(),
                        channel = "3",
                        ApiCallback<UpdateInfoBean?> {
                            updateInfoLiveData.value = it
                        })
    }

    val mineLiveData = MutableLiveData<ToolWalkUserModel.Result>()
    /**
     * Each call overwrites mineLiveData, and the fragment re-renders the whole screen from it.
     */
    fun requestMine(){
        RequestManager.create(this).getMine(ApiCallback<ToolWalkUserModel.Result> {
            mineLiveData.value = it
        })
    }
}
