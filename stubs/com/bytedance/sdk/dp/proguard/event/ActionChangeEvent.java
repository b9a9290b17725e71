// Stand-in for the content SDK's proguard.event.ActionChangeEvent: an item's like state changed.
package com.bytedance.sdk.dp.proguard.event;

import unnamed.BusEvent;

public class ActionChangeEvent extends BusEvent {
    private final long groupId;
    private final boolean state;

    public ActionChangeEvent(long groupId, boolean state) {
        this.groupId = groupId;
        this.state = state;
    }

    public long getGroupId() { return groupId; }
    /** True when liked. */
    public boolean getState() { return state; }
}
