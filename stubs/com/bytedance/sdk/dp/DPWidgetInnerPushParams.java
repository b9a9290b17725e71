// Stand-in for the content SDK's DPWidgetInnerPushParams: settings of the in-app push card.
package com.bytedance.sdk.dp;

public class DPWidgetInnerPushParams extends DPWidgetParam {
    public IDPDrawListener mListener;
    public IDPAdListener mAdListener;
    public DPArticleLevel mArticleLevel = DPArticleLevel.LEVEL_1;
    public String mComponentPosition = "";

    public static DPWidgetInnerPushParams obtain() {
        return new DPWidgetInnerPushParams();
    }
}
