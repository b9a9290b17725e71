// Stand-in for the content SDK's scrambled base WebViewClient (host.core.web.u20b0).
package com.bytedance.sdk.dp.host.core.web;

import android.webkit.WebViewClient;

public class u20b0 extends WebViewClient {
}
