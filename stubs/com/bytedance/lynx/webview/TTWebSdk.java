// Stand-in for TTWebView's TTWebSdk: the system WebView is used here, so this is never the TT web view.
package com.bytedance.lynx.webview;

public final class TTWebSdk {
    private TTWebSdk() {
    }

    public static boolean isTTWebView() {
        return false;
    }

    /** Passes a message to the TT web view's kernel (none here). */
    public static void onCallMS(String data) {
    }
}
