// Stand-in for the content SDK's NewsPagerTabItem: one channel page of the news pager.
package com.bytedance.sdk.dp.host.core.view.tab;

public class NewsPagerTabItem {
    private final NewsPagerSlidingTab.Tab tab;

    public NewsPagerTabItem(NewsPagerSlidingTab.Tab tab) {
        this.tab = tab;
    }

    public NewsPagerSlidingTab.Tab getTab() {
        return tab;
    }
}
