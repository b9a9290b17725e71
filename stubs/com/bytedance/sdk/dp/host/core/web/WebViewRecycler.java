// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.web.WebViewRecycler.
package com.bytedance.sdk.dp.host.core.web;

public class WebViewRecycler {
}
