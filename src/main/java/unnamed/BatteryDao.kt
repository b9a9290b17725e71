/*
 * Room DAO over the battery table that inserts and updates records and reads the newest and oldest
 * stored time. getBatteryList combines these reads into an inclusive time-range query.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao

interface BatteryDao {

    @Insert
    fun insertBatteries(vararg batteries: BatteryRecord): List<Long>

    @Update
    fun update(vararg batteries: BatteryRecord)

    @Query("select * from battery where time>=:startTime and time <=:endTime")
    fun queryBatteriesBetween(startTime: Long, endTime: Long): List<BatteryRecord>

    @Query("select time from battery order by time desc limit 1")
    fun getLatestTime(): Long

    @Query("select time from battery order by time asc limit 1")
    fun getEarliestTime(): Long

    /**
     * A bound of 0 means open. For example, start=0 and end=500 query from the earliest stored
     * time through 500, and both at 0 span the whole table.
     */
    fun getBatteryList(start: Long = 0L, end: Long = 0L): List<BatteryRecord> {
        return queryBatteriesBetween(if (start == 0L) getEarliestTime() else start,
            if (end == 0L) getLatestTime() else end
        )

    }
}
