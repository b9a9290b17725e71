/*
 * Callbacks for an ad's show, click and close; none carries arguments.
 */
package unnamed

interface InterFullAdListener {
    fun onAdClose()
    fun onAdShow()
    fun onAdClick()
}
