// Stand-in for the content SDK's proguard.event.CommentCountEvent: an item's comment count changed.
package com.bytedance.sdk.dp.proguard.event;

import unnamed.BusEvent;

public class CommentCountEvent extends BusEvent {
    private final long groupId;
    private final int count;

    public CommentCountEvent(long groupId, int count) {
        this.groupId = groupId;
        this.count = count;
    }

    public long getGroupId() { return groupId; }
    public int getCount() { return count; }
}
