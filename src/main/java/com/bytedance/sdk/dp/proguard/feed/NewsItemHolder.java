package com.bytedance.sdk.dp.proguard.feed;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.proguard.item.Item;
import com.bytedance.sdk.dp.proguard.item.ItemViewHolder;

import unnamed.AdSlotConfig;

/**
 * A row of the news list. {@link NewsAdapter} hands every row the scene, the widget params, the action listener
 * and the list's ad config; a row lays itself out from {@link #getLayoutId()}, sets its margins and binds.
 */
abstract class NewsItemHolder<T> extends Item<T> {
    protected String sceneName;
    protected DPWidgetNewsParams params;
    protected NewsAdapter.NewsActionListener listener;
    protected AdSlotConfig adConfig;

    NewsItemHolder(T data) {
        super(data);
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setParams(DPWidgetNewsParams params) {
        this.params = params;
    }

    public void setListener(NewsAdapter.NewsActionListener listener) {
        this.listener = listener;
    }

    public void setAdConfig(AdSlotConfig adConfig) {
        this.adConfig = adConfig;
    }

    /** The row's layout, also its view type. */
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return getLayoutId();
    }

    @Override
    public void bind(ItemViewHolder holder) {
        adjustMargins(holder.itemView);
        onBindViewHolder(holder);
    }

    @Override
    public void onRecycled(ItemViewHolder holder) {
        super.onRecycled(holder);
        onViewRecycled(holder);
    }

    public abstract void onBindViewHolder(ItemViewHolder holder);

    public void onViewRecycled(ItemViewHolder holder) {
    }

    public void adjustMargins(View view) {
    }
}
