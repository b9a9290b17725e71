// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.tab.NewsPagerTabAdapter.
package com.bytedance.sdk.dp.host.core.view.tab;

public class NewsPagerTabAdapter {
}
