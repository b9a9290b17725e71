package com.garrilix.common.bean.ccy

/** A quiz lottery draw: the prize slot, its key, whether it can be doubled and the energy it gives. */
data class AnswerLotteryResultBean(
    var jp_pos: Int = 0,
    var jp_str: String = "",
    var is_double: Int = 0
) {
    @JvmField
    var energy: Int = 0

    fun setEnergy(energy: Int) {
        this.energy = energy
    }
}
