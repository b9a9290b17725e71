/*
 * Builds a value from its factory on the first request and returns that same value afterwards.
 */
package unnamed

/**
 * 线程安全的懒加载
 */
public open class LazyValue<T>(factory: FlowSource<T>) {
    @Volatile
    private var value: T? = null
    private var initializer: FlowSource<T>? = factory

    public fun getInstance(): T = value ?: synchronized(this) {
        // Rechecked under the lock so a thread that waited reuses the first result; the factory is
        // then released.
        value ?: initializer!!().apply {
            value = this
            initializer = null
        }
    }
}
