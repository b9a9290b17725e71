// Stand-in for the content SDK's DPWidgetVideoCardParams: settings of the horizontal video card.
package com.bytedance.sdk.dp;

import android.app.Activity;

public class DPWidgetVideoCardParams extends DPWidgetParam {
    public interface IDislikeListener {
        void onSelected(String message);
    }

    public IDPDrawListener mListener;
    public IDPAdListener mAdListener;
    public Activity mActivity;
    public IDislikeListener mDislikeListener;
    public int mCardHeight;
    public String mComponentPosition = "";
    public boolean mDisableLuckView;
    public boolean mIsHideTitle;
    public float mReportTopPadding;
    public String mVideoCardAdCodeId;
    public String mVideoCardInnerAdCodeId;
    public String mVideoCardInnerNativeAdCodeId;

    public static DPWidgetVideoCardParams obtain() {
        return new DPWidgetVideoCardParams();
    }

    public DPWidgetVideoCardParams hideTitle(boolean hide) {
        mIsHideTitle = hide;
        return this;
    }

    public DPWidgetVideoCardParams dislikeListener(Activity activity, IDislikeListener listener) {
        mActivity = activity;
        mDislikeListener = listener;
        return this;
    }
}
