package unnamed

/**
 * Returns a progression from this value down to [to] with the step -1.
 */
public infix fun Int.downTo(to: Int): IntProgression {
    // The result is empty when to is greater than this; for example, 1 downTo 3 yields nothing.
    return IntProgression.fromClosedRange(this, to, -1)
}


/**
 * Returns a range from this value up to but excluding [to].
 */
public infix fun Int.until(to: Int): IntRange {
    // to - 1 would overflow at Int.MIN_VALUE, so that case returns EMPTY; for example, 0 until 3
    // is 0..2.
    return if (to <= Int.MIN_VALUE) IntRange.EMPTY else IntRange(this, to - 1)
}


/**
 * Ensures that this value lies in the range [minimumValue]..[maximumValue].
 *
 * @return this value if it's in the range, or [minimumValue] if this value is less than [minimumValue],
 * or [maximumValue] if this value is greater than [maximumValue].
 *
 * @throws IllegalArgumentException if [minimumValue] is greater than [maximumValue].
 */
public fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
    // The bounds are checked first, so an inverted range throws even when the value would fit.
    if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
    if (this < minimumValue) return minimumValue
    if (this > maximumValue) return maximumValue
    return this
}


/**
 * Returns the greater of two values.
 */
public fun maxOf(a: Int, b: Int): Int {
    // On a tie, a is returned.
    return if (a >= b) a else b
}

/**
 * Long overload; on a tie, a is returned.
 */
public fun minOf(a: Long, b: Long): Long {
    return if (a <= b) a else b
}

/**
 * Returns the smaller of two values.
 */
public fun minOf(a: Int, b: Int): Int {
    return if (a <= b) a else b
}

/**
 * Returns the greater of two values.
 */
public fun maxOf(a: Long, b: Long): Long {
    return if (a >= b) a else b
}
