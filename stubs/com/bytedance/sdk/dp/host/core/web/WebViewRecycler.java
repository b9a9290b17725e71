// Stand-in for the content SDK's WebViewRecycler: takes a WebView out of its parent and destroys it.
package com.bytedance.sdk.dp.host.core.web;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

public final class WebViewRecycler {
    private WebViewRecycler() {
    }

    public static void detach(Context context, WebView webView) {
        if (webView != null && webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
    }

    public static void destroy(WebView webView) {
        if (webView == null) return;
        webView.stopLoading();
        webView.setWebViewClient(null);
        webView.setWebChromeClient(null);
        webView.destroy();
    }
}
