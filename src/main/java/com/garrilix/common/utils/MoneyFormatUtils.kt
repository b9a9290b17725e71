package com.garrilix.common.utils

import java.math.BigDecimal
import java.math.RoundingMode

/** Money amounts as the quiz pages show them. */
object MoneyFormatUtils {
    /** An amount in yuan with two decimals; an empty or unreadable amount shows as 0.00. */
    @JvmStatic
    fun formatMoney(money: String?): String =
        (money?.toBigDecimalOrNull() ?: BigDecimal.ZERO).setScale(2, RoundingMode.DOWN).toPlainString()

    @JvmStatic
    fun formatMoney(money: Double): String = formatMoney(money.toString())

    /** The withdraw limit with its currency sign. */
    @JvmStatic
    fun formatWithdrawalLimit(limit: String?): String = "¥" + formatMoney(limit)
}
