/*
 * Declares an open, module-internal subclass of FlowOperators that adds no members of its own.
 */
package unnamed

internal open class CollectionsBase : FlowOperators()
