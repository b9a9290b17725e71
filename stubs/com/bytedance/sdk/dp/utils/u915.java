// Stand-in for the content SDK's scrambled UI util (utils.u915): dp/px, screen sizes, touch areas, colours.
package com.bytedance.sdk.dp.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public final class u915 {
    private u915() {
    }

    /** dp to px. */
    public static int ದ(float dp) { return DimenUtils.dp2px(dp); }
    /** px to dp. */
    public static int ଘ(float px) { return DimenUtils.px2dp(px); }
    /** Screen width in px. */
    public static int ₰(Context context) { return DimenUtils.getScreenWidth(context); }
    /** Screen height in px. */
    public static int ష(Context context) { return DimenUtils.getScreenHeight(context); }
    /** Screen width in px. */
    public static int ᯁ(Context context) { return DimenUtils.getScreenWidth(context); }

    /** Status bar height in px. */
    public static int ᝥ(Context context) {
        if (context == null) return 0;
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Grows a view's touch area by {@code extra} px on each side. */
    public static void Ꮿ(View view, int extra) { DimenUtils.expandTouchArea(view, extra); }

    /** The colour string if it parses, else {@code def}. */
    public static String ᴟ(String color, String def) {
        try {
            Color.parseColor(color);
            return color;
        } catch (Exception e) {
            return def;
        }
    }
}
