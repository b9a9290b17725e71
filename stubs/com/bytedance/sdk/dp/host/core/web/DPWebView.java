// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.web.DPWebView.
package com.bytedance.sdk.dp.host.core.web;

public class DPWebView {
}
