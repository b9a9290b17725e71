// Stand-in for the content SDK's adapter2.AdapterDelegateManager: picks the delegate (view type) of each item.
package com.bytedance.sdk.dp.proguard.adapter2;

import java.util.ArrayList;
import java.util.List;

/** View types are 1 + the delegate's index; -1 when no delegate takes the item. */
public class AdapterDelegateManager {
    private final List<ItemViewDelegate> delegates = new ArrayList<>();

    public void addDelegates(List<ItemViewDelegate> list) {
        if (list != null) delegates.addAll(list);
    }

    public ItemViewDelegate getDelegate(int viewType) {
        int i = viewType - 1;
        return i >= 0 && i < delegates.size() ? delegates.get(i) : null;
    }

    public int getItemViewType(Object item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) return i + 1;
        }
        return -1;
    }

    public void onBindViewHolder(ItemHolder holder, Object item, int position) {
        ItemViewDelegate d = getDelegate(getItemViewType(item, position));
        if (d != null) d.onBindData(holder, item, position);
    }
}
