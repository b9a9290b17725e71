// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.tab.NewsViewPager.
package com.bytedance.sdk.dp.host.core.view.tab;

public class NewsViewPager {
}
