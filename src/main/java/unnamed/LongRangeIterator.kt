/*
 * Iterates a long progression from first towards last by step. nextLong returns the pending value
 * and advances by step, except at last, where it clears hasNext instead.
 */
package unnamed

internal class LongRangeIterator(first: Long, last: Long, private val step: Long) : LongIterator() {
    private val last = last.toLong()

    /**
     * If step points away from last, the iterator is empty: for 5 to 3 with step 2, next holds 3
     * and the first nextLong throws.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next = if (hasNext) first else last

    override fun hasNext() = hasNext

    override fun nextLong(): Long {
        val value = next
        if (value == last) {
            if (!hasNext) throw kotlin.NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
