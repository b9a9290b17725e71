/*
 * Starts suspend blocks at once in the caller's thread, with no dispatcher, and turns their
 * immediate outcome into a resume of the completion. The two start functions differ only in
 * whether the block takes a receiver. A thrown exception is delivered through resumeWithException,
 * and a returned value through resume. A block that suspends resumes the completion later by
 * itself. suspendAndAwait instead hands its result back to the caller after completing the scope
 * coroutine once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverFromStackFrame
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

// Runs the block at once in the caller's thread with the completion's context installed
@Suppress("UNCHECKED_CAST")
internal fun <T> (suspend () -> T).startCoroutineUninterceptedOrReturn(completion: Continuation<T>): Unit {
    // Reports the new coroutine to the debug probes before any of its code runs.
    probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        // A suspend lambda compiles to a function with an extra Continuation parameter, so the
        // cast calls it with the completion in that slot; the finally restores the thread context
        // even when the block throws.
        try {
            (this as Function1<Continuation<T>, Any?>).invoke(completion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        completion.resumeWithException(e)
        return
    }
    // COROUTINE_SUSPENDED means the block will resume the completion itself, and resuming here too
    // would complete it twice.
    if (value !== COROUTINE_SUSPENDED) {
        completion.resume(value as T)
    }
}

/**
 * Same as the previous function, but the receiver is passed as the block's first argument.
 */
@Suppress("UNCHECKED_CAST")
internal fun <R, T> (suspend (R) -> T).startCoroutineUninterceptedOrReturn(receiver: R, completion: Continuation<T>): Unit {
    probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, completion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        completion.resumeWithException(e)
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        completion.resume(value as T)
    }
}

// Runs the block in the scope coroutine and returns its result, or COROUTINE_SUSPENDED when it has to wait
@Suppress("UNCHECKED_CAST")
internal fun <T, R> ScopeCoroutine<T>.suspendAndAwait(receiver: R, block: suspend R.() -> T): Any? {
    // The parent job is already linked: ScopeCoroutine does it when it is constructed.
    val result = try {
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        // Wrapping the exception lets makeCompletingOnce record a failure the same way as a value.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // If children are still running, the state is COMPLETING_WAITING_CHILDREN and uCont is resumed
    // once they finish.
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        val continuation = uCont
        // With stack-trace recovery on, the rethrown exception gets the caller's frames added.
        throw if (RECOVER_STACK_TRACES && continuation is CoroutineStackFrame) {
            recoverFromStackFrame(cause, continuation)
        } else {
            cause
        }
    }
    // Unwraps a value that was boxed for storage as job state.
    return state.unboxState()
}
