package unnamed

/** Makes the value a LazyValue holds. */
typealias FlowSource<T> = () -> T
