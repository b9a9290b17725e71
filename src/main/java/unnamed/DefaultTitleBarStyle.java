/*
 * Supplies a dark title bar look: black status bar and title bar backgrounds, translucent white
 * text and a white left arrow icon. The left and right button backgrounds are built the same way,
 * by passing one transparent and two translucent white color drawables to three setters of a
 * builder whose final call produces the drawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.hjq.bar.R;

/**
 *    desc   : 默认的标题栏样式
 */

public class DefaultTitleBarStyle extends TitleBarStyle {

    @Override
    public Drawable getLeftIcon(Context context) {
        return com.hjq.bar.u13ef.₰(context, R.drawable.bar_arrows_left_white);
    }

    @Override
    public Drawable getLeftBackground(Context context) {
        // The same builder sequence appears in getRightBackground, so both side buttons look
        // alike; change them together to keep that.
        com.hjq.bar.u1d1f.uca6 d = new com.hjq.bar.u1d1f.uca6();
        d.₰(new ColorDrawable(Color.TRANSPARENT));
        d.ᴟ(new ColorDrawable(0x66FFFFFF));
        d.Ꮿ(new ColorDrawable(0x66FFFFFF));
        return d.ದ();
    }

    @Override
    public Drawable getRightBackground(Context context) {
        com.hjq.bar.u1d1f.uca6 d = new com.hjq.bar.u1d1f.uca6();
        d.₰(new ColorDrawable(Color.TRANSPARENT));
        d.ᴟ(new ColorDrawable(0x66FFFFFF));
        d.Ꮿ(new ColorDrawable(0x66FFFFFF));
        return d.ದ();
    }

    @Override
    public Drawable getStatusBarBackground(Context context) {
        return new ColorDrawable(Color.BLACK);
    }

    @Override
    public Drawable getTitleBarBackground(Context context) {
        return new ColorDrawable(Color.BLACK);
    }

    @Override
    public ColorStateList getTitleTextColor(Context context) {
        // The ARGB alpha 0xCC is 204 of 255, about 80% opaque white; the left text uses the same
        // value.
        return ColorStateList.valueOf(0xCCFFFFFF);
    }

    @Override
    public ColorStateList getLeftTextColor(Context context) {
        return ColorStateList.valueOf(0xCCFFFFFF);
    }

    @Override
    public ColorStateList getRightTextColor(Context context) {
        // The 0xEE alpha is 238 of 255, about 93%, so right-side text stands out slightly more
        // than the title and left text.
        return ColorStateList.valueOf(0xEEFFFFFF);
    }
}
