/*
 * Room database at schema version 1 holding BatteryRecord rows, with schema export turned off.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.BatteryDao
import unnamed.BatteryRecord

@Database(entities = [BatteryRecord::class], version = 1, exportSchema = false)
abstract class BatteryDatabase : RoomDatabase() {
    abstract fun batteryDao(): BatteryDao

    /**
     * Lazy caches the first DAO, so every getBatteryDao call returns that one instance.
     */
    private val batteryDaoLazy = lazy {
        batteryDao()
    }

    fun getBatteryDao() = batteryDaoLazy.value
}
