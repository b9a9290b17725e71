package kotlinx.coroutines;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import kotlin.coroutines.CoroutineContext;

/**
 * These are thin forwarders to ua88 and u1b2a. Nothing is checked or caught at this level.
 */
public final class u13b4 {
    public static final void ᜡ(u1be4 handle) {
        ua88.ሼ(handle);
    }

    public static final void ሼ(CoroutineContext coroutineContext) {
        ua88.ᰐ(coroutineContext);
    }

    public static final void ᴟ(CoroutineContext coroutineContext, CancellationException cancellationException) {
        ua88.ᴟ(coroutineContext, cancellationException);
    }

    public static void Ꮿ(CoroutineContext coroutineContext, CancellationException cancellationException, int i, Object obj) {
        ua88.Ꮿ(coroutineContext, cancellationException, i, obj);
    }

    public static final u1f12 ದ(u1be4 handle) {
        return ua88.ದ(handle);
    }

    public static u1f12 ₰(u1be4 handle, int i, Object obj) {
        return ua88.₰(handle, i, obj);
    }

    /**
     * The owner comes first and the Future second, the same order u1b2a.ದ takes them in.
     */
    public static final void ᰐ(u100f<?> owner, Future<?> future) {
        u1b2a.ದ(owner, future);
    }
}
