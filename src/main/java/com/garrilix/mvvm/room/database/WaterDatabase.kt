/*
 * Room database at schema version 1 holding WaterRecord rows. Room generates the implementation of
 * waterDao.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.UpdateDao
import unnamed.WaterRecord

@Database(entities = [WaterRecord::class], version = 1, exportSchema = false)
abstract class WaterDatabase: RoomDatabase() {
    abstract fun waterDao(): UpdateDao

    private val waterDaoLazy = lazy {
        waterDao()
    }
}
