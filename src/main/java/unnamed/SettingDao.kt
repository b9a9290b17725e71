package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Update

/** DAO of the `setting_table` rows (SettingEntity), matched by key. */
@Dao
interface SettingDao {
    @Delete
    fun delete(vararg settingEntities: SettingEntity)

    @Update
    fun update(vararg settingEntities: SettingEntity)
}
