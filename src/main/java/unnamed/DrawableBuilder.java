/*
 * Declares a final builder whose setDrawable takes an Android Drawable and is typed to return the
 * builder.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableBuilder {

    public DrawableBuilder setDrawable(Drawable drawable) {
        throw null;
    }

}
