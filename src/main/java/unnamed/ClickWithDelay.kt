package unnamed

import android.view.View

/** Runs [action] on a click, ignoring further clicks on this view for [delay] ms after one. */
fun View.clickWithDelay(delay: Long, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener { v ->
        val now = System.currentTimeMillis()
        if (now - last >= delay) {
            last = now
            action(v)
        }
    }
}
