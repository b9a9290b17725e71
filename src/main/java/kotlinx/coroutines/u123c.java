package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

import unnamed.BinaryFunction;

/**
 * Stateless entry points that forward straight to u1721 and ue08. Every argument, including the
 * trailing int and Object of ሼ, Ꮿ and ₰, reaches the target untouched.
 */
public final class u123c {
    /**
     * InterruptedException is declared here, so callers must catch it or pass it on.
     */
    public static final <T> T ᰐ(CoroutineContext coroutineContext,
            BinaryFunction<? super u1ea3, ? super kotlin.coroutines.u1d1f<? super T>, ? extends Object> binaryFunction)
            throws InterruptedException {
        return u1721.ದ(coroutineContext, binaryFunction);
    }

    public static Object ሼ(CoroutineContext coroutineContext, BinaryFunction binaryFunction, int i, Object obj) throws InterruptedException {
        return u1721.₰(coroutineContext, binaryFunction, i, obj);
    }

    public static u1be4 Ꮿ(u1ea3 receiver, CoroutineContext coroutineContext, CoroutineStart coroutineStart, BinaryFunction binaryFunction, int i, Object obj) {
        return ue08.Ꮿ(receiver, coroutineContext, coroutineStart, binaryFunction, i, obj);
    }

    /**
     * The binary function is typed on T, but the result is Object, so the compiler cannot check
     * what the caller does with the returned value.
     */
    public static final <T> Object ᜡ(CoroutineContext coroutineContext,
            BinaryFunction<? super u1ea3, ? super kotlin.coroutines.u1d1f<? super T>, ? extends Object> binaryFunction,
            kotlin.coroutines.u1d1f<? super T> callback) {
        return ue08.ᰐ(coroutineContext, binaryFunction, callback);
    }

    public static final u1be4 ᴟ(u1ea3 receiver, CoroutineContext coroutineContext, CoroutineStart coroutineStart,
            BinaryFunction<? super u1ea3, ? super kotlin.coroutines.u1d1f<? super kotlin.u100f>, ? extends Object> binaryFunction) {
        return ue08.ᴟ(receiver, coroutineContext, coroutineStart, binaryFunction);
    }

    public static u18bb ₰(u1ea3 receiver, CoroutineContext coroutineContext, CoroutineStart coroutineStart, BinaryFunction binaryFunction, int i, Object obj) {
        return ue08.₰(receiver, coroutineContext, coroutineStart, binaryFunction, i, obj);
    }

    public static final <T> u18bb<T> ದ(u1ea3 receiver, CoroutineContext coroutineContext, CoroutineStart coroutineStart,
            BinaryFunction<? super u1ea3, ? super kotlin.coroutines.u1d1f<? super T>, ? extends Object> binaryFunction) {
        return ue08.ದ(receiver, coroutineContext, coroutineStart, binaryFunction);
    }
}
