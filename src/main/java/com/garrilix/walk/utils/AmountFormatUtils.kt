package com.garrilix.walk.utils

/** Formats an amount text from the server for display. */
object AmountFormatUtils {
    /** Drops a zero fraction ("12.00" → "12", "0.50" → "0.5"); text that is no number stays as it is. */
    @JvmStatic
    fun format(amount: String?): String {
        if (amount.isNullOrEmpty()) return ""
        val value = amount.trim().toBigDecimalOrNull() ?: return amount
        return value.stripTrailingZeros().toPlainString()
    }
}
