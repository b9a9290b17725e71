// Stand-in for the content SDK's DPSdk entry point: init keeps the config and the app context, then runs the SDK's init helper.
package com.bytedance.sdk.dp;

import android.content.Context;

import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.proguard.feed.NewsTabsFragment;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;

import unnamed.SdkInitHelper;

/** The SDK's own start-up lives in the tree ({@link SdkInitHelper}); its news feed page too ({@link NewsTabsFragment}). */
public final class DPSdk {

    /** The widget factory: builds the SDK's news feed page (in the tree) with the host's params. */
    public static IDPWidgetFactory factory() {
        return params -> {
            NewsTabsFragment page = new NewsTabsFragment();
            page.setParams(params);
            return page::getFragment;
        };
    }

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
        // The helper reports the end of a start that runs (once the SDK's token is there); a failed start, here.
        try {
            SdkInitHelper.init(InnerManager.getContext(), config);
        } catch (Throwable e) {
            LG.e("DPSdk", "init failed", e);
            SdkInitHelper.notifyInitComplete(false);
        }
    }
}
