/*
 * Gives TitleBarStyle a fixed look. The left, title and right text colors are plain white in every
 * state, and the left icon is whatever com.hjq.bar.u13ef.₰ returns for the white left-arrow
 * resource. The divider and the whole bar background are transparent. The center and right
 * backgrounds each come from a fresh com.hjq.bar.u1d1f.uca6 builder that is given one transparent
 * drawable and two translucent black ones, and whose ದ result is returned.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.hjq.bar.R;

public class LightBarStyle extends TitleBarStyle {
    /**
     * 获取左项的文本样式
     *
     * @param context         上下文
     */
    @Override
    public ColorStateList getLeftColor(Context context) {
        return ColorStateList.valueOf(Color.WHITE);
    }

    /**
     * 获取左项的图标样式
     *
     * @param context         上下文
     */
    @Override
    public Drawable getLeftDrawable(Context context) {
        return com.hjq.bar.u13ef.₰(context, R.drawable.bar_arrows_left_white);
    }

    /**
     * 获取中间的文本样式
     *
     * @param context         上下文
     */
    @Override
    public ColorStateList getTitleColor(Context context) {
        return ColorStateList.valueOf(Color.WHITE);
    }

    /**
     * 获取中间的背景样式
     *
     * @param context         上下文
     */
    @Override
    public Drawable getCenterDrawable(Context context) {
        // New builder and drawables on each call, so the center and right results share no objects
        // and editing one method leaves the other unchanged.
        com.hjq.bar.u1d1f.uca6 builder = new com.hjq.bar.u1d1f.uca6();
        builder.₰(new ColorDrawable(Color.TRANSPARENT));
        // 0x22000000 is ARGB black with alpha 0x22, 34 of 255, about 13 percent opaque.
        builder.ᴟ(new ColorDrawable(0x22000000));
        builder.Ꮿ(new ColorDrawable(0x22000000));
        return builder.ದ();
    }

    /**
     * 获取右项的文本样式
     *
     * @param context         上下文
     */
    @Override
    public ColorStateList getRightColor(Context context) {
        return ColorStateList.valueOf(Color.WHITE);
    }

    /**
     * 获取右项的背景样式
     *
     * @param context         上下文
     */
    @Override
    public Drawable getRightDrawable(Context context) {
        com.hjq.bar.u1d1f.uca6 builder = new com.hjq.bar.u1d1f.uca6();
        builder.₰(new ColorDrawable(Color.TRANSPARENT));
        builder.ᴟ(new ColorDrawable(0x22000000));
        builder.Ꮿ(new ColorDrawable(0x22000000));
        return builder.ದ();
    }

    /**
     * 获取分割线的样式
     *
     * @param context         上下文
     */
    @Override
    public Drawable getDividerDrawable(Context context) {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    /**
     * 获取背景样式
     *
     * @param context         上下文
     */
    @Override
    public Drawable getBackgroundDrawable(Context context) {
        // Transparent, so the bar shows whatever lies behind it.
        return new ColorDrawable(Color.TRANSPARENT);
    }
}
