/*
 * Base listener with empty show and close handlers; subclasses still supply onAdLoad.
 */
package unnamed

abstract class AdListenerAdapter :
    AdListener {
    override fun onAdShow() {
    }

    override fun onAdClose() {
    }
}
