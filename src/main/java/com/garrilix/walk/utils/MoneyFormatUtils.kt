package com.garrilix.walk.utils

import java.math.BigDecimal
import java.math.RoundingMode

/** Gold and money texts: parsing gold counts and turning gold into yuan. */
object MoneyFormatUtils {
    /** Gold coins worth one yuan. */
    private const val GOLD_PER_YUAN = 10000

    /** Gold count of a text; no number gives 0 ("120" → 120, "12.7" → 12). */
    @JvmStatic
    fun parseGold(gold: String?): Int =
        gold?.trim()?.toBigDecimalOrNull()?.toInt() ?: 0

    /** The yuan worth of a gold count, two places ("15000" gold → "1.50"). */
    @JvmStatic
    fun formatMoney(gold: Int): String =
        BigDecimal(gold).divide(BigDecimal(GOLD_PER_YUAN), 2, RoundingMode.DOWN).toPlainString()

    /** A number text without a zero fraction ("30.00" → "30"); text that is no number stays as it is. */
    @JvmStatic
    fun format(value: String?): String = AmountFormatUtils.format(value)
}
