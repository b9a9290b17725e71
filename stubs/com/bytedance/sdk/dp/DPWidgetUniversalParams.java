// Stand-in for the content SDK's DPWidgetUniversalParams: settings of the data-only video list.
package com.bytedance.sdk.dp;

public class DPWidgetUniversalParams extends DPWidgetParam {
    public IDPDrawListener mListener;
    public DPArticleLevel mArticleLevel = DPArticleLevel.LEVEL_1;

    public static DPWidgetUniversalParams obtain() {
        return new DPWidgetUniversalParams();
    }
}
