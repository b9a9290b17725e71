// Stand-in for the content SDK's adapter2.ItemViewDelegate: the layout and binding of one item type.
package com.bytedance.sdk.dp.proguard.adapter2;

public abstract class ItemViewDelegate {
    /** The layout: a layout id (Integer) or a View. */
    public abstract Object getItem();

    public abstract boolean isForViewType(Object item, int position);

    public abstract void onBindData(ItemHolder holder, Object item, int position);

    /** Hook on a click of the item. */
    public void onBindStart(ItemHolder holder, Object item, int position) {
    }

    /** Hook on a long click; true when handled. */
    public boolean onBindIntercept(ItemHolder holder, Object item, int position) {
        return false;
    }
}
