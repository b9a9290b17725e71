/*
 * Room database at schema version 1 holding MusicEntity rows. Room generates the implementation of
 * musicDao.
 */
package com.garrilix.mvvm.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import unnamed.BeanDao
import unnamed.MusicEntity

@Database(entities = [MusicEntity::class], version = 1, exportSchema = false)
abstract class DownloadDatabase : RoomDatabase() {
    abstract fun musicDao(): BeanDao

    private val musicDaoLazy = lazy {
        musicDao()
    }
}
