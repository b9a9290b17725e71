/*
 * Every member, the isEnabled getter included, throws NullPointerException when called or read, so
 * none of them returns a value.
 */
package unnamed

open class StubHolder {
    fun setLevel(lvl: Int): Unit {
        throw NullPointerException()
    }
    val isEnabled: Boolean
        get() {
            throw NullPointerException()
        }
    fun reset(): Unit {
        throw NullPointerException()
    }
    fun getConfig(): RtaConfig {
        throw NullPointerException()
    }
    fun release(): Unit {
        throw NullPointerException()
    }
}
