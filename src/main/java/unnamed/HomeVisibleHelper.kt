package unnamed

/** When the home page was last shown to the user. */
object HomeVisibleHelper {
    @JvmStatic
    var lastVisibleTime = 0L
        private set

    @JvmStatic
    fun onHomeVisible() {
        lastVisibleTime = System.currentTimeMillis()
    }
}
