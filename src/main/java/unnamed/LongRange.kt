package unnamed

/**
 * A range of values of type `Long`.
 */
public class LongRange(start: Long, endInclusive: Long) : LongProgression(start, endInclusive, 1), Range<Long> {
    override val start: Long
        get() = first

    override val endInclusive: Long
        get() = last

    /**
     * Checks is this range is empty.
     *
     * @return `true` if this range is empty, `false` otherwise.
     */
    fun isEmpty(): Boolean = first > last

    /**
     * Empty ranges are equal regardless of bounds, e.g. 5..3 equals 9..0.
     */
    override fun equals(other: Any?): Boolean =
        other is LongRange && (isEmpty() && other.isEmpty() || first == other.first && last == other.last)

    /**
     * Folds each Long's high 32 bits into its low bits; all empty ranges hash to -1, matching
     * equals.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))).toInt()

    override fun toString(): String = "$first..$last"

    /**
     * The init block builds the empty range 1..0 when the companion loads and discards it.
     */
    companion object {
        init {
            // An empty range is constructed once when the class is loaded.
            LongRange(1, 0)
        }
    }
}
