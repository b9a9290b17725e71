// Stand-in for TTWebView's internal TTWebContext: the app context and the device ABI.
package com.bytedance.lynx.webview.internal;

import android.content.Context;
import android.os.Build;

import com.bytedance.sdk.dp.utils.InnerManager;

public final class TTWebContext {
    private static final TTWebContext INSTANCE = new TTWebContext();

    private TTWebContext() {
    }

    /** The instance. */
    public static TTWebContext ᴇ() {
        return INSTANCE;
    }

    public Context getContext() {
        return InnerManager.getContext();
    }

    /** The device's first ABI ("arm64-v8a", ...). */
    public static String getCurrentAbi() {
        return Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }
}
