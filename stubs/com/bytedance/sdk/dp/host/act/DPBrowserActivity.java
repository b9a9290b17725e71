// Stand-in for the content SDK's DPBrowserActivity: opens a URL in a WebView page.
package com.bytedance.sdk.dp.host.act;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class DPBrowserActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object[] args = DPPageLauncher.take(this);
        WebView web = new WebView(this);
        setContentView(web);
        if (args.length > 0 && args[0] instanceof String) web.loadUrl((String) args[0]);
    }

    public static void open(String url) {
        DPPageLauncher.start(DPBrowserActivity.class, "browser", url);
    }
}
