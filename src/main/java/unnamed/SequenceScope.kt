package unnamed

/**
 * The internal constructor keeps implementations in this module, such as the builder iterator.
 */
abstract class SequenceScope<T> internal constructor() {
    /**
     * Yields a value to the [Iterator] being built and suspends until the next value is requested.
     */
    abstract suspend fun yieldValue(value: T)

}
