package unnamed

/** Base of CollectionsBase; declares nothing. */
open class FlowOperators
