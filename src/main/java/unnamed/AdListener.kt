/*
 * Callback contract for an ad's show, close and load outcome.
 */
package unnamed

interface AdListener {
    fun onAdShow()
    fun onAdClose()
    fun onAdLoad(success: Boolean)
}
