package unnamed

/** What makes a [LazyValue]'s value when it is first asked for. */
typealias FlowSource<T> = () -> T
