package unnamed

/**
 * A range of values of type `Double`.
 */
internal class DoubleRange(start: Double, endInclusive: Double) : Range<Double> {
    override val start: Double = start
    override val endInclusive: Double = endInclusive

    /**
     * All empty ranges are equal regardless of bounds, e.g. 2.0..1.0 equals 5.0..0.0.
     */
    override fun equals(other: Any?): Boolean =
        other is DoubleRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)

    /**
     * A range is empty unless its start value is less than or equal to its end value.
     */
    override fun isEmpty(): Boolean = !(start <= endInclusive)

    /**
     * Empty ranges all hash to -1 to agree with equals; a NaN bound also makes the range empty.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()

    override fun toString(): String = "$start..$endInclusive"
}
