@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

// Resumes an already created coroutine through its dispatcher; a failure while doing so goes to the given continuation
internal fun Continuation<Unit>.startCoroutineCatching(receiver: Continuation<*>) {
    try {
        val coroutine = intercepted()
        coroutine.resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        // Interception or dispatch can throw. The failure is sent to the receiver rather than
        // thrown to the caller.
        receiver.resumeWith(Result.failure(e))
    }
}

// Creates the coroutine for the receiver block and dispatches its first step cancellably
@Suppress("UNCHECKED_CAST")
public fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>, onCancellation: ((cause: Throwable) -> Unit)? = null) {
    // Creation, interception and dispatch all sit inside the try. Any failure ends in completion
    // instead of reaching the caller.
    try {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
    }
}

/**
 * Creates the coroutine for the block and dispatches its first step cancellably. A throw during
 * setup completes the continuation with a failure.
 */
internal fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>): Unit {
    try {
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
    }
}
