// Stand-in for the content SDK's WebSettingsHelper: the settings the SDK's web pages use.
package com.bytedance.sdk.dp.host.core.web;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebSettingsHelper {
    private boolean zoom = true;
    private boolean fileAccess = true;
    private boolean cache = true;

    private WebSettingsHelper() {
    }

    public static WebSettingsHelper with(Activity activity) { return new WebSettingsHelper(); }
    public static WebSettingsHelper from(Context context) { return new WebSettingsHelper(); }

    public WebSettingsHelper setZoomEnabled(boolean enabled) { zoom = enabled; return this; }
    public WebSettingsHelper setFileAccessEnabled(boolean enabled) { fileAccess = enabled; return this; }
    public WebSettingsHelper setCacheEnabled(boolean enabled) { cache = enabled; return this; }

    public void apply(WebView webView) {
        if (webView == null) return;
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setSupportZoom(zoom);
        s.setBuiltInZoomControls(zoom);
        s.setAllowFileAccess(fileAccess);
        s.setCacheMode(cache ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
    }

    public void applyTo(WebView webView) { apply(webView); }
}
