package unnamed

/** Callbacks of InterAdPresenter's interstitial: shown, closed, or failed to load/show. */
interface InterAdListener {
    fun onAdShow()
    fun onAdClose()
    fun onAdFailed()
}
