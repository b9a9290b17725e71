package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

/**
 * House a paint in a nice simple container.
 */
public abstract class PlaceholderDrawable extends Drawable {

    /**
     * The paint used to draw the colour.
     */
    protected Paint paint;

    /**
     * Initializes the paint.
     */
    protected PlaceholderDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        // Starts as an opaque grey, with the alpha byte at FF and equal red, green and blue.
        paint.setColor(0xFFAAAAAA);
    }

    @Override
    public void setAlpha(int alpha) {
        // Changes the alpha byte of the paint's current color.
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    /**
     * Set the color with which to draw the placeholder.
     *
     * @param color the color, as an ARGB int
     */
    public void setColor(@ColorInt int color) {
        // Setting a color also replaces any alpha set earlier with the color's own alpha.
        paint.setColor(color);
    }

    @Override
    public int getOpacity() {
        // Always reports translucent, whatever alpha the paint has.
        return PixelFormat.TRANSLUCENT;
    }
}
