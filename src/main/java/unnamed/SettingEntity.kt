/*
 * Room rows of setting_table holding string key/value pairs, with key as the primary key stored in
 * column id.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "setting_table")
class SettingEntity {
    @PrimaryKey
    @ColumnInfo(name = "id")
    var key = ""
    @ColumnInfo(name = "data")
    var value = ""
    var type = 0
    var flag = 0

    // 记录时间
    var time: Long = 0
}
