/*
 * Abstract searcher: subclasses define search over a list, and find returns index unchanged.
 */
package unnamed

public abstract class ListSearcher<in T> {
    public abstract fun search(list: List<T>, index: Int): Int
    public fun find(index: Int): Int {
        return index
    }
}
