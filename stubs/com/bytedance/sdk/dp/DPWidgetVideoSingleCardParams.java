// Stand-in for the content SDK's DPWidgetVideoSingleCardParams: settings of the single video card.
package com.bytedance.sdk.dp;

public class DPWidgetVideoSingleCardParams extends DPWidgetParam {
    public IDPDrawListener mListener;
    public IDPAdListener mAdListener;
    public String mComponentPosition = "";
    public int mCoverWidth;
    public int mCoverHeight;
    public boolean mDisableLuckView;
    public boolean mIsHideBottomInfo;
    public boolean mIsHidePlay;
    public boolean mIsHideTitle;
    public float mReportTopPadding;
    public String mVideoCardInnerAdCodeId;
    public String mVideoCardInnerNativeAdCodeId;

    public static DPWidgetVideoSingleCardParams obtain() {
        return new DPWidgetVideoSingleCardParams();
    }
}
