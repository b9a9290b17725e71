// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.tab.NewsPagerTabItem.
package com.bytedance.sdk.dp.host.core.view.tab;

public class NewsPagerTabItem {
}
