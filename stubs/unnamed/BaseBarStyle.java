// Stands in for TitleBar's bar style base (com.hjq.bar, not served; the callers name it unnamed.BaseBarStyle and unnamed.TitleBarStyle): the colours and drawables a TitleBar takes, which the styles write under two sets of names.
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * Each look asks its other name (getLeftDrawable → getLeftIcon, getLeftColor → getLeftTextColor,
 * getTitleColor → getTitleTextColor, getRightColor → getRightTextColor, getRightDrawable →
 * getRightBackground, getBackgroundDrawable → getTitleBarBackground); null leaves the bar's own.
 */
public class BaseBarStyle {
    public Drawable getLeftDrawable(Context context) {
        return getLeftIcon(context);
    }

    public Drawable getLeftIcon(Context context) {
        return null;
    }

    public Drawable getLeftBackground(Context context) {
        return null;
    }

    public ColorStateList getLeftColor(Context context) {
        return getLeftTextColor(context);
    }

    public ColorStateList getLeftTextColor(Context context) {
        return null;
    }

    public ColorStateList getTitleColor(Context context) {
        return getTitleTextColor(context);
    }

    public ColorStateList getTitleTextColor(Context context) {
        return null;
    }

    public Drawable getCenterDrawable(Context context) {
        return null;
    }

    public ColorStateList getRightColor(Context context) {
        return getRightTextColor(context);
    }

    public ColorStateList getRightTextColor(Context context) {
        return null;
    }

    public Drawable getRightDrawable(Context context) {
        return getRightBackground(context);
    }

    public Drawable getRightBackground(Context context) {
        return null;
    }

    public Drawable getDividerDrawable(Context context) {
        return null;
    }

    public Drawable getBackgroundDrawable(Context context) {
        return getTitleBarBackground(context);
    }

    public Drawable getTitleBarBackground(Context context) {
        return null;
    }

    public Drawable getStatusBarBackground(Context context) {
        return null;
    }
}
