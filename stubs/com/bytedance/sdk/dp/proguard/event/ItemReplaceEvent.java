// Stand-in for the content SDK's proguard.event.ItemReplaceEvent: a feed item was replaced by another (the items are the tree's feed items).
package com.bytedance.sdk.dp.proguard.event;

import unnamed.BusEvent;

public class ItemReplaceEvent extends BusEvent {
    private final Object oldItem;
    private final Object newItem;

    public ItemReplaceEvent(Object oldItem, Object newItem) {
        this.oldItem = oldItem;
        this.newItem = newItem;
    }

    @SuppressWarnings("unchecked")
    public <T> T getOldItem() { return (T) oldItem; }

    @SuppressWarnings("unchecked")
    public <T> T getNewItem() { return (T) newItem; }
}
