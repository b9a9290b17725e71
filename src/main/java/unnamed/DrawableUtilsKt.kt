package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.garrilix.common.app.AppContext

/**
 * The receiver is unused; resolution uses AppContext.instance and may return null.
 */
fun Context.loadDrawable(@DrawableRes id: Int): Drawable? {
    return AppCompatResources.getDrawable(AppContext.instance, id)
}
