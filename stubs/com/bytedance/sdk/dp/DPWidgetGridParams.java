// Stand-in for the content SDK's DPWidgetGridParams: settings of the grid / double-feed widget.
package com.bytedance.sdk.dp;

public class DPWidgetGridParams extends DPWidgetParam {
    public IDPDrawListener mListener;
    public IDPAdListener mAdListener;
    /** 1 grid, 2 double feed. */
    public int mCardStyle = 1;
    public boolean mDisableLuckView;
    public boolean mEnableRefresh = true;
    public String mGridAdCodeId;
    public String mDrawAdCodeId;
    public String mDrawNativeAdCodeId;
    public float mReportTopPadding;

    public static DPWidgetGridParams obtain() {
        return new DPWidgetGridParams();
    }
}
