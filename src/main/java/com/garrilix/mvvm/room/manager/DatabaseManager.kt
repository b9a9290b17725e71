package com.garrilix.mvvm.room.manager

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.garrilix.common.app.AppContext
import com.garrilix.mvvm.room.database.BatteryDatabase
import com.garrilix.mvvm.room.database.DownloadDatabase
import com.garrilix.mvvm.room.database.HomeDatabase
import com.garrilix.mvvm.room.database.SettingDatabase
import com.garrilix.mvvm.room.database.WallpaperDatabase
import com.garrilix.mvvm.room.database.WaterDatabase
import unnamed.BatteryDao
import unnamed.WallpaperDao

/** Opens the app's Room databases once, on first use, and hands out their DAOs. */
class DatabaseManager private constructor(context: Context) {

    private val appContext = context.applicationContext ?: context

    private fun <T : RoomDatabase> open(klass: Class<T>, name: String): T =
        Room.databaseBuilder(appContext, klass, name).build()

    val batteryDatabase by lazy { open(BatteryDatabase::class.java, "battery.db") }
    val wallpaperDatabase by lazy { open(WallpaperDatabase::class.java, "wallpaper.db") }
    val homeDatabase by lazy { open(HomeDatabase::class.java, "home_cache.db") }
    val settingDatabase by lazy { open(SettingDatabase::class.java, "setting.db") }
    val waterDatabase by lazy { open(WaterDatabase::class.java, "water.db") }
    val downloadDatabase by lazy { open(DownloadDatabase::class.java, "download.db") }

    fun batteryDao(): BatteryDao = batteryDatabase.getBatteryDao()

    fun wallpaperDao(): WallpaperDao = wallpaperDatabase.getWallpaperDao()

    companion object {
        @Volatile
        private var instance: DatabaseManager? = null

        fun getInstance(): DatabaseManager =
            instance ?: synchronized(this) {
                instance ?: DatabaseManager(AppContext.instance).also { instance = it }
            }

        fun database(): DatabaseManager = getInstance()
    }
}
