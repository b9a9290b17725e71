package unnamed

/**
 * Calculates the final element of a bounded arithmetic progression.
 *
 * @param start the first element of the progression
 * @param end ending bound for the progression
 * @param step increment, or difference of successive elements in the progression
 * @return the final element of the progression
 */
public fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
    if (step > 0) {
        // Single-element or empty range: end is returned as is.
        if (start >= end) return end
        // Each operand is reduced mod step before subtracting, so end - start never overflows.
        // Example: start 1, end 10, step 3 gives 10 - 0 = 10; end 9 gives 9 - 2 = 7.
        return end - modDiffInt(end, start, step)
    } else if (step < 0) {
        if (start <= end) return end
        // Mirror case: start 10, end 1, step -4 gives 1 + (9 mod 4) = 2.
        return end + modDiffInt(start, end, -step)
    } else {
        throw IllegalArgumentException("Step is zero.")
    }
}

/**
 * Calculates the final element of a bounded arithmetic progression.
 *
 * @param start the first element of the progression
 * @param end ending bound for the progression
 * @param step increment, or difference of successive elements in the progression
 * @return the final element of the progression
 */
public fun getProgressionLastElement(start: Long, end: Long, step: Long): Long {
    if (step > 0L) {
        if (start >= end) return end
        return end - modDiffLong(end, start, step)
    } else if (step < 0L) {
        if (start <= end) return end
        return end + modDiffLong(start, end, -step)
    } else {
        throw IllegalArgumentException("Step is zero.")
    }
}

/** Produces the difference of n1 and m modulo n2, that fits in the range `[0..n2)` */
private fun modDiffInt(n1: Int, m: Int, n2: Int): Int =
    modInt(modInt(n1, n2) - modInt(m, n2), n2)

/** Produces a modulo of n1 and n2, that fits in the range `[0..n2)` */
private fun modLong(n1: Long, n2: Long): Long {
    // Kotlin % keeps the dividend's sign, so a negative remainder is shifted up by n2: -7 % 3 = -1
    // → 2.
    val mod1 = n1 % n2
    return if (mod1 >= 0) mod1 else mod1 + n2
}

private fun modInt(n1: Int, n2: Int): Int {
    val mod = n1 % n2
    return if (mod >= 0) mod else mod + n2
}

/** Produces the difference of n1 and m modulo n2, that fits in the range `[0..n2)` */
private fun modDiffLong(n1: Long, m: Long, n2: Long): Long =
    modLong(modLong(n1, n2) - modLong(m, n2), n2)
