// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.news.DPNewsErrorView.
package com.bytedance.sdk.dp.host.core.view.news;

public class DPNewsErrorView {
}
