package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "battery")
class BatteryRecord {
    @PrimaryKey(autoGenerate = true)
    var id = 0
    @ColumnInfo(name = "time")
    var timestamp: Long = 0
    /**
     * Column names differ from property names, so raw queries must use the column names; level is
     * stored in powerConsumption.
     */
    @ColumnInfo(name = "powerConsumption")
    var level = 0 // 电量
    @ColumnInfo(name = "chargingCapacity")
    var temperature = 0 // 温度
    @ColumnInfo(name = "todayChargingNum")
    var voltage = 0 // 电压
    constructor()
    @Ignore
    constructor(level: Int, temperature: Int, voltage: Int) {
        timestamp = System.currentTimeMillis()
        this.level = level
        this.temperature = temperature
        this.voltage = voltage
    }
}
