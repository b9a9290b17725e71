/*
 * Room database at schema version 1 holding WallpaperEntity rows, with schema export turned off.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.WallpaperDao
import unnamed.WallpaperEntity

@Database(entities = [WallpaperEntity::class], version = 1, exportSchema = false)
abstract class WallpaperDatabase : RoomDatabase() {
    abstract fun wallpaperDao(): WallpaperDao

    /**
     * Lazy delays the DAO call until first use and then returns the same instance for all later
     * calls.
     */
    private val wallpaperDaoLazy = lazy {
        wallpaperDao()
    }

    fun getWallpaperDao() = wallpaperDaoLazy.value
}
