// Stand-in for the content SDK's scrambled item insert event (proguard.bo.u1bc1): a new item for the cards.
package com.bytedance.sdk.dp.proguard.bo;

import unnamed.BusEvent;

public class u1bc1 extends BusEvent {
    private Object item;

    public void ᰐ(Object item) { this.item = item; }

    /** The item. */
    @SuppressWarnings("unchecked")
    public <T> T Ꮿ() { return (T) item; }
}
