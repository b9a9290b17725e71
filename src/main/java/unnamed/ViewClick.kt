package unnamed

import android.view.View

/** Sets [action] as the view's click listener. */
fun View.onViewClick(action: (View) -> Unit) = setOnClickListener { action(it) }
