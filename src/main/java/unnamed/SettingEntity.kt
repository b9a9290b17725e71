package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "setting_table")
class SettingEntity {
    /**
     * key is the primary key, so there is one row per setting key.
     */
    @PrimaryKey
    var key = ""
    var value = ""
    var type = 0
    var status = 0

    // 记录时间
    var time: Long = 0
}
