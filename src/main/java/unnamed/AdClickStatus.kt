package unnamed

/** The state of the last feed ad a dialog showed; with the wrong-click switch on, a shown one delays the close. */
object AdClickStatus {
    const val FEED_SHOWN = 111

    @JvmStatic
    var status = 0
}
