/*
 * Room DAO for the home_cache table, with batch insert, update and delete of HomeCacheEntity rows
 * and a read of every row.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface HomeCacheDao {
    /**
     * Returns one generated row id per entity, in argument order.
     */
    @Insert
    fun insert(vararg homeCache: HomeCacheEntity) : List<Long>

    @Update
    fun update(vararg homeCache: HomeCacheEntity)

    @Delete
    fun delete(vararg homeCache: HomeCacheEntity)

    @Query("SELECT * FROM home_cache")
    fun getAll(): List<HomeCacheEntity>
}
