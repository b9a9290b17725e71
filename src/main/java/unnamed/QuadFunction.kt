package unnamed

/**
 * A fun interface, so a four-argument lambda converts to it directly.
 */
public fun interface QuadFunction<P1, P2, P3, P4, out R> : Function<R> {
    /** Invokes the function with the specified arguments. */
    public operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4): R
}
