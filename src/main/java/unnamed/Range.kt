/*
 * A closed comparable interval with default containment and emptiness checks.
 */
package unnamed

interface Range<T : Comparable<T>> {
    val start: T
    val endInclusive: T

    operator fun contains(value: T): Boolean = value >= start && value <= endInclusive

    fun isEmpty(): Boolean = start > endInclusive
}
