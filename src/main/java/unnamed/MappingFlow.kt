package unnamed

/** The elements of [source], each passed through [transform] as it is iterated. */
class MappingFlow<T, R>(private val source: Flow<T>, private val transform: (T) -> R) : Flow<R> {
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        private val inner = source.iterator()
        override fun hasNext() = inner.hasNext()
        override fun next() = transform(inner.next())
    }
}
