// Stand-in for the content SDK's WebViewHelper: same work as WebViewRecycler under the other name.
package com.bytedance.sdk.dp.host.core.web;

import android.content.Context;
import android.webkit.WebView;

public final class WebViewHelper {
    private WebViewHelper() {
    }

    public static void detach(Context context, WebView webView) { WebViewRecycler.detach(context, webView); }
    public static void destroy(WebView webView) { WebViewRecycler.destroy(webView); }
}
