/*
 * Gives a bar style the theme's borderless selectable background for its center and right items,
 * and falls back to the parent style's drawable for each of them when the theme does not define
 * that attribute.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class BorderlessBackgroundDrawable extends BaseBarStyle {

    @Override
    public Drawable getCenterDrawable(Context context) {
        Drawable drawable = getBorderlessDrawable(context);
        if (drawable != null) {
            return drawable;
        }
        return super.getCenterDrawable(context);
    }

    @Override
    public Drawable getRightDrawable(Context context) {
        Drawable drawable = getBorderlessDrawable(context);
        if (drawable != null) {
            return drawable;
        }
        return super.getRightDrawable(context);
    }

    // Resolves the theme's borderless selectable background, or null if the theme lacks it
    public Drawable getBorderlessDrawable(Context context) {
        TypedValue typedValue = new TypedValue();
        // With resolveRefs set to true, attribute references are followed so that resourceId names
        // the final resource; only that id is passed on.
        if (!context.getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true)) {
            return null;
        }
        return com.hjq.bar.u13ef.₰(context, typedValue.resourceId);
    }
}
