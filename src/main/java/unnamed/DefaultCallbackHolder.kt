/*
 * Module-internal open subclass of BaseCallbackHolder with no added members.
 */
package unnamed

internal open class DefaultCallbackHolder : BaseCallbackHolder()
