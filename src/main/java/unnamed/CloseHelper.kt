/*
 * Open subclass of BaseCloseHelper that adds no members, so it can be extended.
 */
package unnamed

open class CloseHelper : BaseCloseHelper()
