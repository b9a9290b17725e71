// Stand-in for the content SDK's scrambled item delegate (proguard.adapter2.uca6): layout, type test and binding.
package com.bytedance.sdk.dp.proguard.adapter2;

public abstract class uca6 {
    /** The layout: a layout id (Integer) or a View. */
    public abstract Object ದ();

    /** True when the delegate takes the item. */
    public abstract boolean ᴟ(Object item, int position);

    /** Binds the item. */
    public abstract void ₰(a holder, Object item, int position);
}
