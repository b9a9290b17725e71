/*
 * Empty module-internal open class with no members, open for subclassing.
 */
package unnamed

internal open class UnusedHolder
