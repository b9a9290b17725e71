/*
 * A Room row in the wallpaper table that holds a wallpaper id and its creation time.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "wallpaper")
class WallpaperEntity() {
    /**
     * Room treats id 0 as unset and generates the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var wallpaperId: String = ""
    @ColumnInfo(name = "time")
    var createTime: Long = 0L

    @Ignore
    constructor(wallpaperId: String) : this() {
        this.createTime = System.currentTimeMillis()
        this.wallpaperId = wallpaperId
    }
}
