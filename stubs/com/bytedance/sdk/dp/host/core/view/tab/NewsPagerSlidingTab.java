// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.tab.NewsPagerSlidingTab.
package com.bytedance.sdk.dp.host.core.view.tab;

public class NewsPagerSlidingTab {
}
