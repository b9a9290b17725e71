// Stand-in for the content SDK's DPSdk entry point: init keeps the config and the app context.
package com.bytedance.sdk.dp;

import android.content.Context;

import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.InnerManager;

public final class DPSdk {
    private DPSdk() {
    }

    public static void init(Context context, String configName, DPSdkConfig config) {
        InnerManager.setContext(context);
        if (config != null) {
            DevInfo.sIsDebug = config.isDebug();
            DevInfo.sPartner = config.getPartner();
            DevInfo.sSecureKey = config.getSecureKey();
            DevInfo.sInitListener = config.getInitListener();
            DevInfo.sLiveConfig = config.getLiveConfig();
            DevInfo.sArticleDetailListFontStyle = config.getArticleDetailListTextStyle();
        }
        if (DevInfo.sInitListener != null) {
            DevInfo.sInitListener.onInitComplete(true);
        }
    }
}
