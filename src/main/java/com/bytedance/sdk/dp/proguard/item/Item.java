package com.bytedance.sdk.dp.proguard.item;

import android.view.View;

import java.util.List;

public abstract class Item<T> {

    protected boolean recycled = false;
    protected T data;

    public Item(T data) {
        this.data = data;
    }

    /**
     * 比较两个 item 是否相同
     */
    public boolean isSameItem(Item<T> item) {
        // Any two items of the same class and view type count as the same, whatever their data.
        // DiffUtil then pairs them by order.
        return this.getClass() == item.getClass() && this.getViewType() == item.getViewType();
    }

    /**
     * 比较 item 的 content 是否相同
     */
    public boolean isContentSame(Item<T> item) {
        // Compares data by reference, so an equal but new data object counts as changed and is
        // rebound.
        return this.getClass() == item.getClass() && this.data == item.data;
    }

    /**
     * item view 绑定数据发生在 Item 里面
     *
     * @param holder ItemViewHolder
     */
    public abstract void bind(ItemViewHolder holder);

    /**
     * item view type
     *
     * @return view type id
     */
    public abstract int getViewType();

    /**
     * 处理 onClick 事件
     *
     * @param holder  ItemViewHolder
     * @param feedPos 在列表里面的位置
     */
    public void onClick(ItemViewHolder holder, int feedPos) {
        // To override.
    }

    /**
     * 处理 onLongClick 事件
     *
     * @param holder  ItemViewHolder
     * @param feedPos 在列表里面的位置
     */
    public boolean onLongClick(ItemViewHolder holder, int feedPos) {
        // To override.
        return false;
    }

    /**
     * ViewHolder 会调用这个方法
     *
     * @param holder ItemViewHolder
     */
    public void onRecycled(ItemViewHolder holder) {
        recycled = true;
    }

    /**
     * ViewHolder 在 onBindViewHolder payloads 调用这个方法
     *
     * @param holder   ItemViewHolder
     * @param payloads payloads
     */
    public void bindPayloads(ItemViewHolder holder, List<Object> payloads) {
        // Payloads are ignored by default: the item clears its recycled flag and does a full bind.
        recycled = false;
        bind(holder);
    }

    /**
     * item view 创建后调用
     */
    public void onViewCreated(View view) {

    }

    public T getData() {
        return data;
    }
}
