/*
 * A single-method function type of one argument, usable as a lambda.
 */
package unnamed

fun interface OneArgFunction<in P1, out R> : Function<R> {
    fun invoke(value: P1): R
}
