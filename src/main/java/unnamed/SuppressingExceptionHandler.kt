/*
 * Handles a second exception by attaching it to cause as suppressed instead of throwing it.
 */
package unnamed

public open class SuppressingExceptionHandler : AbstractExceptionHandler() {
    override fun handleException(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
