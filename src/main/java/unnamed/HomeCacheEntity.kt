package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A cached home page response: its JSON and when it was stored (ms). */
@Entity(tableName = "home_cache")
class HomeCacheEntity {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var data: String? = null
    var time: Long = 0L
}
