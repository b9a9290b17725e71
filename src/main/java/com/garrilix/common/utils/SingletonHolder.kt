/*
 * Lazily creates one instance per holder from the creator, with double-checked locking on the
 * holder and a volatile field. Later calls return that instance and ignore their argument.
 */
package com.garrilix.common.utils

open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                // The instance is set before the creator is cleared, so the null creator is never
                // called again.
                creator = null
                created
            }
        }
    }
}
