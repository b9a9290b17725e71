package unnamed

import android.view.View
import com.garrilix.common.utils.ClickUtil

/** Shows or hides views, and binds click actions that ignore repeated taps within 700 ms. */
object ViewVisibilityHelper {

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) {
        view?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun clickWithThrottle(view: View?, action: (View) -> Unit) {
        view?.setOnClickListener { v ->
            if (ClickUtil.allowClick700()) action(v)
        }
    }

    @JvmStatic
    fun onClick(view: View?, action: (View) -> Unit) = clickWithThrottle(view, action)

    @JvmStatic
    fun bindVisibility(view: View?, action: (View) -> Unit) = clickWithThrottle(view, action)
}
