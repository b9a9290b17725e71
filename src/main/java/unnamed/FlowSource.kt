package unnamed

/** Makes a value when asked; LazyValue calls it once. */
typealias FlowSource<T> = () -> T
