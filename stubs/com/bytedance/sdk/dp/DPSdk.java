// Stand-in for the content SDK's DPSdk entry point: init keeps the config and the app context, then runs the SDK's init helper.
package com.bytedance.sdk.dp;

import android.content.Context;

import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.LG;

/**
 * The SDK's own start-up lives in the tree ({@code unnamed.SdkInitHelper}); it is found by name, so this class does
 * not depend on it being in the build. Without it, the init listener is told at once.
 */
public final class DPSdk {
    private static final String INIT_HELPER = "unnamed.SdkInitHelper";
    /** The SDK's news feed page, found by name like the init helper. */
    private static final String NEWS_TABS = "com.bytedance.sdk.dp.proguard.feed.NewsTabsFragment";

    /** The widget factory: builds the SDK's pages (in the tree) with the host's params. */
    public static IDPWidgetFactory factory() {
        return params -> {
            try {
                com.bytedance.sdk.dp.host.core.base.FragmentProxy page = (com.bytedance.sdk.dp.host.core.base.FragmentProxy)
                        Class.forName(NEWS_TABS).getConstructor().newInstance();
                page.getClass().getMethod("setParams", DPWidgetNewsParams.class).invoke(page, params);
                return page::getFragment;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("news feed not in the build", e);
            }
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
        Class<?> helper;
        try {
            helper = Class.forName(INIT_HELPER);
        } catch (ClassNotFoundException e) {
            if (DevInfo.sInitListener != null) DevInfo.sInitListener.onInitComplete(true);
            return;
        }
        // The helper reports the end of a start that runs (once the SDK's token is there); a failed start, here.
        try {
            helper.getMethod("init", Context.class, DPSdkConfig.class).invoke(null, InnerManager.getContext(), config);
        } catch (Throwable e) {
            LG.e("DPSdk", "init failed", e);
            try {
                helper.getMethod("notifyInitComplete", boolean.class).invoke(null, false);
            } catch (Throwable e2) {
                LG.e("DPSdk", "notifyInitComplete failed", e2);
            }
        }
    }
}
