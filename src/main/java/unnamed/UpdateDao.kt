/*
 * Room DAO that updates WaterRecord rows, matched by their primary keys.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Update

@Dao
interface UpdateDao {
    @Update
    fun update(vararg record: WaterRecord)
}
