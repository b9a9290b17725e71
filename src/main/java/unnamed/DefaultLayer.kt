/*
 * Open subclass that adds nothing, so it behaves exactly like CloseHelper.
 */
package unnamed

open class DefaultLayer : CloseHelper()
