package unnamed

/**
 * Callbacks carry no ad identity; implementations track which ad fired.
 */
interface AdEventListener2 {
    fun onAdClose()
    fun onAdShow()
    fun onAdClick()
}
