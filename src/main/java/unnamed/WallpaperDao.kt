/*
 * Room DAO for the wallpaper table that inserts rows, updates them and reads them within an
 * inclusive time range.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface WallpaperDao {

    @Insert
    fun insertWallpapers(vararg wallpaper: WallpaperEntity): List<Long>

    @Update
    fun update(vararg wallpaper: WallpaperEntity)

    /**
     * A zero bound is replaced by the earliest or latest stored time, so getWallpaperList()
     * returns every row and getWallpaperList(100) returns rows from 100 to the newest.
     */
    fun getWallpaperList(
        startTime: Long = 0, //默认最早
        endTime: Long = 0    //默认最晚
    ) = queryWallpapersByTime(
        if (startTime == 0L) getMinTime() else startTime,
        if (endTime == 0L) getMaxTime() else endTime
    )

    @Query("select * from wallpaper where time>=:startTime and time <=:endTime")
    fun queryWallpapersByTime(startTime: Long, endTime: Long): List<WallpaperEntity>

    @Query("select time from wallpaper order by time asc limit 1")
    fun getMinTime(): Long

    @Query("select time from wallpaper order by time desc limit 1")
    fun getMaxTime(): Long
}
