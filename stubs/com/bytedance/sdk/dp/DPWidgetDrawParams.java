// Stand-in for the content SDK's DPWidgetDrawParams: settings of the draw (full-screen video) widget.
package com.bytedance.sdk.dp;

public class DPWidgetDrawParams extends DPWidgetParam {
    public IDPDrawListener mListener;
    public IDPAdListener mAdListener;
    public String mAdCodeId;
    public String mNativeAdCodeId;
    public int mBottomOffset;
    public boolean mDisableLuckView;
    public boolean mIsHideFollow;
    public int mDrawChannelType = 1;
    public int mProgressBarStyle = 1;
    public DPRole mRole = DPRole.NONE;

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }
}
