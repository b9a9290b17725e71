// Stand-in for the content SDK's core.DevInfo: the values taken from DPSdkConfig at init.
package com.bytedance.sdk.dp.core;

import com.bytedance.sdk.dp.DPSdkConfig;

public final class DevInfo {
    public static boolean sIsDebug;
    public static boolean sDisableABTest;
    public static String sPartner = "";
    public static String sSecureKey = "";
    public static DPSdkConfig.InitListener sInitListener;
    public static DPSdkConfig.LiveConfig sLiveConfig = new DPSdkConfig.LiveConfig();
    public static DPSdkConfig.ArticleDetailListTextStyle sArticleDetailListFontStyle =
            DPSdkConfig.ArticleDetailListTextStyle.FONT_NORMAL;

    private DevInfo() {
    }
}
