/*
 * Reads saved wallpaper ids from the Room database and stores new ones. Both run on the IO
 * dispatcher in viewModelScope, so they are cancelled when the ViewModel is cleared. Results reach
 * observers through postValue because the work runs off the main thread.
 */
package com.garrilix.walk.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.mvvm.room.manager.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.WallpaperEntity

class WallpaperDetailViewModel : BaseViewModel() {

    val wallpapers = MutableLiveData<List<String>>()

    val emptyFlag = MutableLiveData<Boolean>()

    val loading = MutableLiveData(false)


    fun getDataBase() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = DatabaseManager.Companion.getInstance().wallpaperDao().getWallpaperList()
                // An empty table and a failed query both post emptyFlag true and leave wallpapers
                // unchanged. Observers cannot tell the two cases apart.
                if (result.isEmpty()) {
                    emptyFlag.postValue(true)
                } else {
                    val list = mutableListOf<String>()
                    // Keeps only each entity's id, in the order the DAO returned the rows.
                    result.forEach { list.add(it.wallpaperId) }
                    wallpapers.postValue(list)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emptyFlag.postValue(true)
            }
        }
    }

    fun saveDataBase(wallpaperId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val wallpaperEntity = WallpaperEntity(wallpaperId)
            try {
                // A failed insert is only printed, so the caller gets no signal that the id was
                // not saved.
                DatabaseManager.Companion.getInstance().wallpaperDao().insertWallpapers (wallpaperEntity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
