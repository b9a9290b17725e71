package com.garrilix.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.StatusBarUtils;

/** A layout that keeps the status bar's height free at its top, so what it holds starts below the bar. */
public class StatusBarHeightView extends FrameLayout {
    public StatusBarHeightView(Context context) {
        this(context, null);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPadding(getPaddingLeft(), getPaddingTop() + StatusBarUtils.getStatusBarHeight(context),
                getPaddingRight(), getPaddingBottom());
    }
}
