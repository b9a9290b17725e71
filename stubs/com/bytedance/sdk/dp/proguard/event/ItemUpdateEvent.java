// Stand-in for the content SDK's proguard.event.ItemUpdateEvent: an author's follow state changed (or a user was updated).
package com.bytedance.sdk.dp.proguard.event;

import unnamed.BusEvent;

public class ItemUpdateEvent extends BusEvent {
    protected String userId;
    protected Object user;
    protected boolean unfollow;
    protected boolean failed;
    protected boolean remove;

    public String getUserId() { return userId; }
    /** The author id the update is for (same as the user id). */
    public String getItemId() { return userId; }

    @SuppressWarnings("unchecked")
    public <T> T getUser() { return (T) user; }

    public boolean isUnfollow() { return unfollow; }
    public boolean isFailed() { return failed; }
    /** True when the author's items should leave the list (blocked). */
    public boolean shouldRemove() { return remove; }
}
