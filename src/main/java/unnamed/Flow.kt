package unnamed

/** The lazily iterated sequence that the collection helpers (CollectionsUtilsKt) work on. */
typealias Flow<T> = Sequence<T>
