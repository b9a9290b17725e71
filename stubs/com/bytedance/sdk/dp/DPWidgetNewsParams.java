// Stand-in for the content SDK's DPWidgetNewsParams: settings of the news feed widget.
package com.bytedance.sdk.dp;

import java.util.List;

public class DPWidgetNewsParams extends DPWidgetParam {
    public IDPNewsListener mListener;
    public IDPAdListener mAdListener;
    public List<IDPNativeData> mBannerDatas;
    public long mBannerFromGroupId;
    public String mChannelCategory = "__all__";
    public boolean mDisableLuckView;
    public boolean mInterceptEvent;
    public boolean mIsOutside;
    public String mNewsListAdCodeId;
    public String mNewsDrawAdCodeId;
    public String mNewsDrawNativeAdCodeId;
    public String mNewsInterstitialAdCodeId;
    public int mOffscreenPageLimit;
    public int mPadding;
    public float mReportTopPadding;
    public boolean mRoundCornerStyle;
    public boolean mShowRefreshAnim = true;
    public boolean mVideoJumpDraw;

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }
}
