// Stand-in for the content SDK's scrambled follow result event (proguard.bo.u16f1): the follow-state update under its scrambled setters.
package com.bytedance.sdk.dp.proguard.bo;

import com.bytedance.sdk.dp.proguard.event.ItemUpdateEvent;

public class u16f1 extends ItemUpdateEvent {
    /** Success of the request. */
    public void ሼ(boolean success) { failed = !success; }
    /** True after an unfollow. */
    public void จ(boolean unfollow) { this.unfollow = unfollow; }
    /** The author id. */
    public void ᰐ(String authorId) { userId = authorId; }
    /** The updated user. */
    public void Ꮿ(Object user) { this.user = user; }
    /** Posts the event. */
    public void ᴟ() { post(); }
}
