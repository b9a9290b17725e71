// Stand-in for the content SDK's proguard.event.DeleteItemEvent: an item or an author was removed (deleted or blocked).
package com.bytedance.sdk.dp.proguard.event;

import unnamed.BusEvent;

public class DeleteItemEvent extends BusEvent {
    public String id;
    public String authorId;
    public boolean isBlock;
    public boolean success = true;
}
