/*
 * A closed range of floats in which all empty ranges compare equal.
 */
package unnamed

private class FloatRange(override val start: Float, override val endInclusive: Float) : Range<Float> {
    /**
     * The comparison is negated so that a NaN bound makes the range empty.
     */
    override fun isEmpty(): Boolean = !(start <= endInclusive)
    
    override fun equals(other: Any?): Boolean = other is FloatRange && (isEmpty() && other.isEmpty() ||
            start == other.start && endInclusive == other.endInclusive)
    
    /**
     * Every empty range hashes to -1, which keeps this consistent with equals.
     */
    override fun hashCode(): Int = if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()
    
    override fun toString(): String = "$start..$endInclusive"
}
