/*
 * Places a View supplied through StickViewData inside a feed row whose container is capped at half
 * the screen height.
 */
package com.bytedance.sdk.dp.proguard.feed;

import android.view.ViewGroup;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.view.MaxHeightFrameLayout;
import com.bytedance.sdk.dp.proguard.item.Item;
import com.bytedance.sdk.dp.proguard.item.ItemViewHolder;
import com.bytedance.sdk.dp.utils.DimenUtils;
import com.bytedance.sdk.dp.utils.InnerManager;

import unnamed.StickViewData;

class StickViewItem extends Item<StickViewData> {

    public StickViewItem(StickViewData data) {
        super(data);
    }

    @Override
    public int getViewType() {
        return R.layout.ttdp_news_item_stick_view;
    }

    @Override
    public void bind(ItemViewHolder holder) {
        // 这里限制一下容器最大高度
        MaxHeightFrameLayout container = holder.getView(R.id.ttdp_container);
        // For example, a 2400px-tall screen caps the container at 1200px.
        container.setMaxHeight(DimenUtils.screenHeight(InnerManager.getContext()) / 2);
        if (data != null && data.view != null) {
            try {
                // A View can have only one parent, so it is detached from any earlier container,
                // including this one from a previous bind, before being added; otherwise addView
                // throws IllegalStateException.
                if (data.view.getParent() != null) {
                    ViewGroup parent = (ViewGroup) data.view.getParent();
                    parent.removeView(data.view);
                }
                container.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            container.addView(data.view);
        }
    }
}
