package unnamed

import android.view.View

/** Sets [action] as the view's click listener. */
fun View.onViewClick(action: (View) -> Unit) = setOnClickListener { action(it) }

/** Sets [action] as the view's click listener, ignoring a click within half a second of the last. */
fun View.debounceClick(action: () -> Unit) = setOnClickListener(object : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) = action()
})
