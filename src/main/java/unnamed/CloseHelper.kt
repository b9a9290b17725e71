package unnamed

/**
 * Adds nothing to BaseCloseHelper; open so other classes can extend it.
 */
internal open class CloseHelper : BaseCloseHelper()
