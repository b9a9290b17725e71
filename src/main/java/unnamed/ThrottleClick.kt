package unnamed

import android.os.SystemClock
import android.view.View

/** Sets a click listener that ignores clicks coming sooner than [interval] ms after the last one. */
fun <T : View> T.throttleClick(interval: Long = 500L, action: (T) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= interval) {
            lastClick = now
            action(this)
        }
    }
}
