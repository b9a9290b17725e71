/*
 * Room database at schema version 1 holding HomeCacheEntity rows, with schema export turned off.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.HomeCacheDao
import unnamed.HomeCacheEntity

@Database(entities = [HomeCacheEntity::class], version = 1, exportSchema = false)
abstract class HomeDatabase : RoomDatabase() {
    abstract fun homeDao(): HomeCacheDao

    /**
     * The DAO is created on first access and then reused by every getHomeDao call.
     */
    private val homeDaoLazy = lazy {
        homeDao()
    }

    fun getHomeDao() = homeDaoLazy.value
}
