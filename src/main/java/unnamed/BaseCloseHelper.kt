package unnamed

/** Base of the CloseHelper chain; declares nothing. */
open class BaseCloseHelper
