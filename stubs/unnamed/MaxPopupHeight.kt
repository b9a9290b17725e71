// Stands in for XPopup 2.x's popup height helper (com.lxj.xpopup, not served; the callers name it unnamed.maxPopupHeight): the tallest a popup may be, the app's window height.
package unnamed

import android.content.Context

fun maxPopupHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
