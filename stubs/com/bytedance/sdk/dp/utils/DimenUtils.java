// Stand-in for the content SDK's utils.DimenUtils: dp/px conversion and screen sizes.
package com.bytedance.sdk.dp.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;

public final class DimenUtils {
    private DimenUtils() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    private static float density() {
        return metrics(InnerManager.getContext()).density;
    }

    public static int dp2px(float dp) { return (int) (dp * density() + 0.5f); }
    public static int dp(float dp) { return dp2px(dp); }
    public static int dpToPx(float dp) { return dp2px(dp); }
    public static int px(float dp) { return dp2px(dp); }
    public static int px2dp(float px) { return (int) (px / density() + 0.5f); }
    public static int pxToDp(float px) { return px2dp(px); }

    public static int getScreenWidth(Context context) { return metrics(context).widthPixels; }
    public static int getScreenWidthPx(Context context) { return metrics(context).widthPixels; }
    public static int screenWidth(Context context) { return metrics(context).widthPixels; }
    public static int getScreenHeight(Context context) { return metrics(context).heightPixels; }
    public static int screenHeight(Context context) { return metrics(context).heightPixels; }

    /** Sets a view's width and height to the same size in px. */
    public static void setViewSize(View view, int size) {
        if (view == null) return;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(size, size);
        } else {
            lp.width = size;
            lp.height = size;
        }
        view.setLayoutParams(lp);
    }

    /** Grows the touch area of a view by {@code extra} px on each side through its parent's TouchDelegate. */
    public static void expandTouchArea(final View view, final int extra) {
        if (view == null || !(view.getParent() instanceof View)) return;
        final View parent = (View) view.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect r = new Rect();
                view.getHitRect(r);
                r.left -= extra;
                r.top -= extra;
                r.right += extra;
                r.bottom += extra;
                parent.setTouchDelegate(new TouchDelegate(r, view));
            }
        });
    }
}
