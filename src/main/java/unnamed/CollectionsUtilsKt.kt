/*
 * Extension functions that drain a Flow synchronously through its iterator into collections, wrap
 * it as an Iterable, or map it through MappingFlow.
 */
package unnamed

/**
 * Fills an ArrayList first, then returns a further copy of it made by the standard toList.
 */
fun <T> Flow<T>.toList(): List<T> {
	return toMutableList().toList()
}

fun <T> Flow<T>.toMutableList(): MutableList<T> {
	return toCollection(java.util.ArrayList<T>())
}

/**
 * Appends elements in iteration order and returns the same destination object, keeping anything it
 * already held.
 */
fun <T, C: MutableCollection<in T>> Flow<T>.toCollection(
	destination: C
): C {
	val iterator: Iterator<T> = iterator()
	while (iterator.hasNext()) {
		val next: T = iterator.next()
		destination.add(next)
	}
	return destination
}

public fun <T> Flow<T>.asIterable(): Iterable<T> = object: Iterable<T> {
	override fun iterator(): Iterator<T> = this@asIterable.iterator()
}

public fun <T, R> Flow<T>.map(transform: (T) -> R): Flow<R> =
	MappingFlow(this, transform)
