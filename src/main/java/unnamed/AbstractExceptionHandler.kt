package unnamed

/** Decides what happens to an exception thrown while another is handled. */
abstract class AbstractExceptionHandler {
    abstract fun handleException(cause: Throwable, exception: Throwable)
}
