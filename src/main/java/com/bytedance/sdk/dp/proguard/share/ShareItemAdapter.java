/*
 * Adapter for the share menu that registers a single ShareItemDelegate and gives it the selection
 * listener.
 */
package com.bytedance.sdk.dp.proguard.share;

import android.content.Context;

import com.bytedance.sdk.dp.proguard.adapter.BaseDelegateAdapter;
import com.bytedance.sdk.dp.proguard.adapter2.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class ShareItemAdapter extends BaseDelegateAdapter {

    private ShareItemDelegate itemDelegate;

    public ShareItemAdapter(Context context, ItemSelectListener listener) {
        super(context);
        // super(context) already ran createDelegates and set itemDelegate; the field has no
        // initializer, so that value survives and the listener reaches the delegate.
        if (itemDelegate != null) {
            itemDelegate.setListener(listener);
        }
    }

    @Override
    protected List<ItemViewDelegate> createDelegates() {
        List<ItemViewDelegate> delegates = new ArrayList<>();
        if (itemDelegate == null) {
            itemDelegate = new ShareItemDelegate();
        }
        delegates.add(itemDelegate);
        return delegates;
    }


    //  分享菜单项选中事件监听
    public interface ItemSelectListener {
        void onItemSelected(String item);
    }
}
