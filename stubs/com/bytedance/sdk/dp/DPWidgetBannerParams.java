// Stand-in for the content SDK's DPWidgetBannerParams: settings of the video banner widget.
package com.bytedance.sdk.dp;

import android.graphics.Typeface;

public class DPWidgetBannerParams extends DPWidgetParam {
    public IDPDrawListener mListener;
    public IDPAdListener mAdListener;
    public String mComponentPosition = "";
    public int mWidth;
    public int mHeight;
    /** Corner radii in dp (left-top, right-top, right-bottom, left-bottom, as x/y pairs). */
    public float[] mRadius;
    public boolean mShowUp = true;
    /** 2 centres the title. */
    public int mTitleGravity;
    public float mTitleLeftMargin = 16f;
    public float mTitleRightMargin = 16f;
    public int mTitleTextColor = 0xFFFFFFFF;
    public float mTitleTextSize = 16f;
    public Typeface mTitleTypeface;
    public int mUpTextColor = 0xFFFFFFFF;
    public float mUpTextSize = 12f;
    public Typeface mUpTypeface;

    public static DPWidgetBannerParams obtain() {
        return new DPWidgetBannerParams();
    }
}
