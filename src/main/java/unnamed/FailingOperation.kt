/*
 * throwError ignores the code passed in and always throws NullPointerException.
 */
package unnamed

open class FailingOperation
{
	fun throwError(@Suppress("UNUSED_PARAMETER") code: Int): Unit = throw NullPointerException()
}
