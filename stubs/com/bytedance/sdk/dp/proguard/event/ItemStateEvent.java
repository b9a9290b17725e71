// Stand-in for the content SDK's proguard.event.ItemStateEvent: an item's state changed.
package com.bytedance.sdk.dp.proguard.event;

import unnamed.BusEvent;

public class ItemStateEvent extends BusEvent {
    public long id;
    public int state;

    public ItemStateEvent(long id, int state) {
        this.id = id;
        this.state = state;
    }
}
