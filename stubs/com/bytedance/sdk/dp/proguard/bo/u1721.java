// Stand-in for the content SDK's scrambled item remove/replace event (proguard.bo.u1721): the old item and its replacement (null when removed).
package com.bytedance.sdk.dp.proguard.bo;

import unnamed.BusEvent;

public class u1721 extends BusEvent {
    private Object oldItem;
    private Object newItem;

    /** Sets the old item. */
    public void ᰐ(Object item) { oldItem = item; }
    /** Sets the replacement. */
    public void ᜡ(Object item) { newItem = item; }

    /** The old item. */
    @SuppressWarnings("unchecked")
    public <T> T Ꮿ() { return (T) oldItem; }

    /** The replacement, or null when removed. */
    @SuppressWarnings("unchecked")
    public <T> T ሼ() { return (T) newItem; }
}
