package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of the download database. */
@Entity(tableName = "music")
class MusicEntity {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
