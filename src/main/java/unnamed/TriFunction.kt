package unnamed

/**
 * A fun interface, so a three-argument lambda converts to it directly.
 */
public fun interface TriFunction<P1, P2, P3, out R> : Function<R> {
    /** Invokes the function with the specified arguments. */
    public operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
