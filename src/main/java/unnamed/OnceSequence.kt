/*
 * Lets a sequence be iterated only once, even when threads race.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class OnceSequence<T>(sequence: Sequence<T>) : Sequence<T> {
    private val source = AtomicReference(sequence)
    
    /**
     * getAndSet gives the source to the first caller; every later call finds null and throws.
     */
    override fun iterator(): Iterator<T> = source.getAndSet(null)?.iterator()
            ?: throw IllegalStateException("This sequence can be consumed only once.")
}
