// Stand-in for the content SDK's scrambled opened-item event (proguard.bo.u1da0): the item a card list should move to.
package com.bytedance.sdk.dp.proguard.bo;

import unnamed.BusEvent;

public class u1da0 extends BusEvent {
    private Object item;

    public void ᰐ(Object item) { this.item = item; }

    /** The item. */
    @SuppressWarnings("unchecked")
    public <T> T ሼ() { return (T) item; }
}
