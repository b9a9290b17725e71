/*
 * Pages through the wallpaper list from the network and reads saved wallpaper ids from the local
 * database. getWallpaperList shares the page counter with its callback. A refresh resets the
 * counter to 1, and each non-null result is published with the page it was fetched for before the
 * counter moves on. The callback writes LiveData with value, so it must run on the main thread.
 */
package com.garrilix.walk.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.common.network.RequestManager
import com.garrilix.mvvm.room.manager.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ApiCallback
import unnamed.ListDataUiState

class WallpaperListViewModel : BaseViewModel() {

    val wallpaperIds = MutableLiveData<List<String>>()

    val reportUrl = MutableLiveData<String>()
    /**
     * Next page to request, starting at 1. Only getWallpaperList reads or changes it.
     */
    private var page = 1

    //数据列表无数据状态
    private var listEmpty = false
    val wallpaperList = MutableLiveData<ListDataUiState<WallpaperListModel.Result.MyList>>()

    val result = MutableLiveData<WallpaperListModel.Result>()

    init {
        // Default report address, used until a network result replaces it.
        reportUrl.value = "https://stat.wallpaper.example/web/jubao_h5/#/"
    }

    fun getWallpaperList(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        }
        // The page goes to the request as a string. A null result leaves the page counter and
        // every LiveData unchanged.
        RequestManager.with(this).requestWallpaperList(
            page.toString(),
            ApiCallback<WallpaperListModel.Result?> { result ->
                if (result != null) {
                    this@WallpaperListViewModel.result.value = result
                    reportUrl.value = result.reportUrl
                    val list = result.list
                    // Only an empty first page counts as empty, so an empty later page is reported
                    // with isFirstEmpty false.
                    listEmpty = list.isEmpty() && page == 1
                    val uiState = ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isFirstEmpty = listEmpty,
                        page ,
                        listData = list,
                    )
                    // The counter is incremented after the state is built, so the state carries
                    // the page just loaded. For example, a refresh requests "1" and publishes page
                    // 1, and the next call without refresh requests "2".
                    page++
                    wallpaperList.value = uiState
                }
            }
        )
    }

    fun getDataBase() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = DatabaseManager.Companion.getInstance().wallpaperDao().getWallpaperList()
                // An empty table posts nothing here, unlike the detail screen, and an exception
                // also leaves wallpaperIds unchanged.
                if (result.isEmpty()) return@launch
                val list = mutableListOf<String>()
                result.forEach {
                    list.add(it.wallpaperId)
                }
                wallpaperIds.postValue(list)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
