package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** Whether an activity (or the activity behind a context) is still usable: neither finishing nor destroyed. */
object ActivityChecker {

    @JvmStatic
    fun isAlive(context: Context?): Boolean {
        var c = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        if (c !is Activity) return context != null
        return !c.isFinishing && !c.isDestroyed
    }

    @JvmStatic
    fun isActive(context: Context?): Boolean = isAlive(context)

    @JvmStatic
    fun isActivityValid(context: Context?): Boolean = isAlive(context)
}
