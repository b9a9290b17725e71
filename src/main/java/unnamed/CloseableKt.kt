/*
 * Closes a possibly null resource and, if a close error follows an earlier failure, attaches it to
 * that failure.
 */
package unnamed

import java.io.Closeable

fun Closeable?.closeFinally(cause: Throwable?): Unit = when {
    this == null -> {
    }
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            // The close error is added as suppressed, so the original cause is the one that
            // propagates.
            cause.addSuppressed(closeException)
        }
}
