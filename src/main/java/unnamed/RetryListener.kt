package unnamed

/** A page that can load its data again after a failed load. */
interface RetryListener {
    fun onRetry()
}
