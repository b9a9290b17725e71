/*
 * Room entity for the water table, holding a timestamp, a type and content.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "water")
class WaterRecord {

    /**
     * With autoGenerate, the default 0 lets Room assign the id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var waterId: Int = 0

    //时间戳
    var timestamp: Long = 0

    var type: String = ""

    var content: String = ""
}
