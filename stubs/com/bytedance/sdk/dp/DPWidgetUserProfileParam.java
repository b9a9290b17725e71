// Stand-in for the content SDK's DPWidgetUserProfileParam: settings of the user profile pages.
package com.bytedance.sdk.dp;

public class DPWidgetUserProfileParam extends DPWidgetParam {
    public enum PageType {
        USER_HOME_PAGE,
        USER_FAVORITE_VIDEO_PAGE,
        USER_FOCUS_PAGE
    }

    public PageType mPageType = PageType.USER_HOME_PAGE;
    public IDPDrawListener mIDPDrawListener;
    public boolean mDisableLuckView;
    public int mWidth;
    public int mHeight;

    public static DPWidgetUserProfileParam obtain() {
        return new DPWidgetUserProfileParam();
    }
}
