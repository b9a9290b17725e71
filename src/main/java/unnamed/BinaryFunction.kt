/*
 * Function type of two arguments, usable as a SAM lambda.
 */
package unnamed

fun interface BinaryFunction<P1, P2, R> : Function<R> {
    operator fun invoke(t: P1, k: P2): R
}
