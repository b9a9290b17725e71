package unnamed

/** Lenient number parsing for server and stored texts. */
object NumberParser {
    /** The whole part of a number text ("120" → 120, "12.7" → 12); no number gives 0. */
    @JvmStatic
    fun parseInt(text: String?): Int = text?.trim()?.toBigDecimalOrNull()?.toInt() ?: 0
}
