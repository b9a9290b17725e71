// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.news.DPNewsLoadMoreView.
package com.bytedance.sdk.dp.host.core.view.news;

public class DPNewsLoadMoreView {
}
