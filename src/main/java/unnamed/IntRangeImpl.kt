package unnamed

/**
 * A range of values of type `Int`.
 */
public class IntRangeImpl(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), Range<Int> {
    override val start: Int get() = first
    override val endInclusive get() = last

    override fun isEmpty(): Boolean = first > last

    /**
     * Every empty range equals every other, whatever its bounds, so 5..1 equals EMPTY (1..0).
     */
    override fun equals(other: Any?): Boolean =
        other is IntRangeImpl && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * All empty ranges share the hash -1 to stay consistent with equals.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first + last)

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Int. */
        val EMPTY: IntRangeImpl = IntRangeImpl(1, 0)
    }
}
