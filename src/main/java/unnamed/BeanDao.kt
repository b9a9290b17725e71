/*
 * Room DAO that deletes or updates any number of MusicEntity rows, matched by primary key.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Update

@Dao
interface BeanDao {
    @Delete
    fun delete(vararg beanEntity: MusicEntity)

    @Update
    fun update(vararg beanEntity: MusicEntity)
}
