/*
 * Static helpers on packed ARGB ints: darken scales each color channel to 80% and keeps alpha, and
 * isLight tests a weighted brightness against a fixed threshold.
 */
package unnamed;

import android.graphics.Color;

public class ColorUtils {

    public static int darken(int color) {
        int alpha = Color.alpha(color);
        // The int cast truncates, so red 255 becomes 204 and red 1 becomes 0.
        int red = (int) (Color.red(color) * 0.8f);
        int green = (int) (Color.green(color) * 0.8f);
        int blue = (int) (Color.blue(color) * 0.8f);
        return Color.argb(alpha, red, green, blue);
    }

    public static boolean isLight(int color) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        // With weights 0.299, 0.587 and 0.114, white scores 255 and yellow (255,255,0) scores
        // about 226, both above 180, so both count as light.
        float brightness = red * 0.299f + green * 0.587f + blue * 0.114f;
        return brightness > 180;
    }

}
