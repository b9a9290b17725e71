package unnamed

/** Base of DefaultCallbackHolder; declares nothing. */
open class BaseCallbackHolder
