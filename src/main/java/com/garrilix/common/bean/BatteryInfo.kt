/*
 * Plain holder pairing an integer icon value with a name, both defaulted.
 */
package com.garrilix.common.bean

data class BatteryInfo(
    var icon: Int = 0,
    var name: String = ""
)
