/*
 * Turns a suspending producer block into lazy iterators; each iterator() call on the returned Flow
 * starts the block afresh.
 */
package unnamed

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

internal fun <T> buildIterator(block: suspend SequenceScope<T>.() -> Unit): Iterator<T> {
    val iterator = SequenceBuilderIterator<T>()
    // The new iterator is both the scope receiver and the completion of the unstarted coroutine.
    iterator.setNextStep(block.createCoroutineUnintercepted(iterator, iterator))
    return iterator
}

internal fun <T> sequence(block: suspend SequenceScope<T>.() -> Unit): Flow<T> {
    return object : Flow<T> {
        override fun iterator(): Iterator<T> = buildIterator(block)
    }
}
