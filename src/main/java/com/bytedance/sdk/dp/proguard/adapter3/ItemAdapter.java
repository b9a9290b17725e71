/*
 * Feeds a RecyclerView from a list of arbitrary objects by turning each one into an Item through
 * an ItemResolver. It keeps two parallel lists, the raw objects and their resolved Items, in step
 * index by index. Every mutator runs in the same order: resolve, tell the DataChangeListener,
 * change both lists, then send the matching notify call. View types, binding and diffing read the
 * Item list, while getItem, getItemCount and click callbacks read the raw list. Objects the
 * resolver cannot turn into an Item are dropped before they reach either list.
 */
package com.bytedance.sdk.dp.proguard.adapter3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.proguard.item.Item;
import com.bytedance.sdk.dp.proguard.item.ItemList;
import com.bytedance.sdk.dp.proguard.item.ItemResolver;
import com.bytedance.sdk.dp.proguard.item.ItemViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ViewClickListener;

/**
 * 独立的 adapter, 只解耦 ItemViewHolder
 */
public class ItemAdapter extends RecyclerView.Adapter {

    /**
     * Raw objects shown in the list; each index pairs with the same index of items, and every
     * mutator below changes both together.
     */
    @NonNull
    private final List<Object> data = new ArrayList<>();
    private final ItemResolver resolver;

    /**
     * Resolved Items in the same order as data; view types, binding and diffing read from here.
     */
    private final ItemList items;

    private ItemClickListener clickListener;
    private DataChangeListener changeListener;

    public ItemAdapter(@NonNull ItemResolver resolver) {
        this(resolver, null);
    }

    public ItemAdapter(@NonNull ItemResolver resolver, @Nullable List<Object> items) {
        this.resolver = resolver;
        // Filtering happens here, so rejected objects never enter either list; a null list yields
        // two empty lists.
        final ItemPair pair = resolveItems(items);
        this.data.addAll(pair.items);
        this.items = new ItemList(pair.resolved);
    }

    @NonNull
    public List<Object> getData() {
        // Returns the live list rather than a copy; adding or removing through it bypasses items
        // and the notify calls.
        return data;
    }

    /**
     * 设置数据改变监听
     *
     * @param changeListener DataChangeListener
     */
    public void setChangeListener(DataChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 插入数据
     *
     * @param position 下标
     * @param newItems 新数据
     */
    public int insertItems(int position, List<Object> newItems) {
        // Returns -1 for a position outside 0..size and 0 for a null or empty list. Otherwise it
        // returns the number of objects that resolved, which is 0 when none do. The listener is
        // told before either list changes, so it still sees the old contents.
        if (position < 0 || position > data.size()) {
            return -1;
        }
        if (newItems == null || newItems.isEmpty()) {
            return 0;
        }
        ItemPair pair = resolveItems(newItems);
        DataChangeListener l = changeListener;
        if (l != null) {
            l.onItemsInserting(position, pair.resolved.size());
        }
        // Inserting at size appends: with 3 rows and position 3, two resolvable objects become
        // rows 3 and 4.
        data.addAll(position, pair.items);
        items.addAllAt(position, pair.resolved);
        notifyItemRangeInserted(position, pair.resolved.size());
        return pair.items.size();
    }

    /**
     * Single-object form of insertItems; a bad position, a null object or one the resolver rejects
     * is ignored without a listener call.
     */
    public void insertItem(int position, Object newItem) {
        if (position < 0 || position > data.size()) {
            return;
        }
        if (newItem == null) {
            return;
        }
        Item item = resolver.resolve(newItem);
        if (item == null) {
            return;
        }
        DataChangeListener l = changeListener;
        if (l != null) {
            l.onItemsInserting(position, 1);
        }
        data.add(position, newItem);
        items.insertAt(position, item);
        notifyItemInserted(position);
    }

    /**
     * 增加一项
     *
     * @param newItem Object
     */
    public void addItem(Object newItem) {
        // Appending is inserting at the current size, which always passes the range check.
        insertItem(data.size(), newItem);
    }

    /**
     * 增加数据
     *
     * @param newItems List<Object>
     * @return 增加几条数据
     */
    public int addItems(List<Object> newItems) {
        return insertItems(data.size(), newItems);
    }

    public void clearItems() {
        // The listener gets the full old count even when it is 0, and the removal notice then
        // covers a range of 0.
        int range = data.size();
        DataChangeListener l = changeListener;
        if (l != null) {
            l.onItemsRemoving(0, range);
        }
        data.clear();
        items.clear();
        notifyItemRangeRemoved(0, range);
    }

    /**
     * 删除 item
     *
     * @param oldItem 旧 item
     */
    public void removeItem(Object oldItem) {
        // indexOf uses equals and takes the first match, so only one of several equal objects
        // goes; an absent object gives -1 and stops here.
        int index = indexOfItem(oldItem);
        if (index < 0 || index >= data.size()) {
            return;
        }
        DataChangeListener l = changeListener;
        if (l != null) {
            l.onItemsRemoving(index, 1);
        }
        data.remove(index);
        items.removeAt(index);
        notifyItemRemoved(index);
    }

    /**
     * 使用 DiffUtil 根据新的数据源更新。
     *
     * @param newItems 新的数据源
     */
    public void updateItems(List<Object> newItems) {
        // The empty checks below look at the filtered list, so a new list whose objects all fail
        // to resolve clears the adapter.
        final ItemPair pair = resolveItems(newItems);
        if (data.isEmpty()) {
            // With no old rows there is nothing to diff, so the rows are simply inserted; this
            // resolves pair.items a second time.
            addItems(pair.items);
            return;
        }
        if (pair.items.isEmpty()) {
            clearItems();
            return;
        }
        // The diff must run before the lists are swapped, because the callback reads the old Items
        // from items. isSameItem compares class and view type, so two Items of one class and type
        // count as the same row, and a different data reference becomes a content change.
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return items.size();
            }

            @Override
            public int getNewListSize() {
                return pair.resolved.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                Item oldItem = items.get(oldItemPosition);
                Item newItem = pair.resolved.get(newItemPosition);
                return oldItem != null && newItem != null && oldItem.isSameItem(newItem);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                Item oldItem = items.get(oldItemPosition);
                Item newItem = pair.resolved.get(newItemPosition);
                return oldItem != null && newItem != null && oldItem.isContentSame(newItem);
            }
        });
        // Both lists are replaced before dispatch so that rebinding caused by the dispatched
        // updates reads the new Items. The DataChangeListener is not told about changes made on
        // this path.
        data.clear();
        data.addAll(pair.items);

        items.clear();
        items.addAll(pair.resolved);
        diff.dispatchUpdatesTo(this);
    }

    public Object getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        if (position < 0 || position >= data.size()) {
            return null;
        }
        return data.get(position);
    }

    public int indexOfItem(Object object) {
        return data.indexOf(object);
    }

    /**
     * 获取 items 的数量。
     *
     * @return items 的数量。
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 获取 item 的 view type
     *
     * @param position 下标
     * @return view type
     */
    @Override
    public int getItemViewType(int position) {
        // The view type doubles as a layout resource id, since createHolder inflates it directly.
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bind((ItemViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        bindWithPayloads((ItemViewHolder) holder, position, payloads);
    }

    public void bind(@NonNull ItemViewHolder holder, int position) {
        // A full bind is a payload bind with an empty list, which ItemViewHolder treats as a full
        // rebind.
        bindWithPayloads(holder, position, Collections.emptyList());
    }

    public void bindWithPayloads(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Listeners are re-attached on every bind so they capture the Item now bound here; a null
        // Item leaves the previous listeners and content in place.
        Item item = items.get(position);
        if (item == null) {
            return;
        }
        setItemListeners(holder, item, position);
        // item 根据 payloads 负责绑定数据
        holder.bind(item, position, payloads);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public ItemViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        // 创建 item view 和 view holder
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // Only the first Item in the current list with this view type gets onViewCreated; if none
        // matches, the view is returned without that call.
        for (Item<?> item : items.getItems()) {
            if (item.getViewType() == viewType) {
                item.onViewCreated(itemView);
                break;
            }
        }
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleHolder((ItemViewHolder) holder);
    }

    public void recycleHolder(@NonNull ItemViewHolder holder) {
        super.onViewRecycled(holder);
        // Lets the Item last bound to this holder run its onRecycled hook.
        holder.recycle();
    }

    protected void setItemListeners(ItemViewHolder holder, Item<?> item, int position) {
        if (holder == null) {
            return;
        }

        // The position is read at click time from getAdapterPosition, because inserts and removals
        // shift rows without rebinding; a negative position is ignored. The click goes first to
        // the outer ItemClickListener, then to the onItemClick hook, then to the bound Item.
        holder.itemView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                final int currentPos = holder.getAdapterPosition();
                if (currentPos >= data.size() || currentPos < 0) {
                    return;
                }
                final Object data = ItemAdapter.this.data.get(currentPos);
                if (clickListener != null) {
                    clickListener.onItemClick(v, data, holder, currentPos);
                }
                onItemClick(v, data, holder, currentPos);
                item.onClick(holder, currentPos);
            }
        });

        // A long click stops at the first handler that returns true: the outer listener, then
        // onItemLongClick, then the Item. Returning false reports the press as unhandled.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final int currentPos = holder.getAdapterPosition();
                if (currentPos >= data.size() || currentPos < 0) {
                    return false;
                }
                final Object data = ItemAdapter.this.data.get(currentPos);
                boolean handle = clickListener != null ? clickListener.onItemLongClick(v, data, holder, currentPos) : false;
                if (!handle) {
                    handle = onItemLongClick(v, data, holder, currentPos);
                }
                return handle || item.onLongClick(holder, currentPos);
            }
        });
    }

    /**
     * Subclass hook, called on every click after the outer listener.
     */
    protected void onItemClick(View view, Object item, ItemViewHolder holder, int pos) {
        // To override.
    }

    protected boolean onItemLongClick(View view, Object item, ItemViewHolder holder, int pos) {
        // To override.
        return false;
    }

    public List<? extends Item> getItems() {
        // Returns a snapshot, so callers cannot alter the adapter's Item list through it.
        return new ArrayList<>(items.getItems());
    }

    /**
     * The object at index i produced the Item at index i: [a, b, c] with b unresolvable gives [a,
     * c] and their two Items.
     */
    private ItemPair resolveItems(List<Object> src) {
        if (src == null) {
            return new ItemPair(new ArrayList<>(), new ArrayList<>());
        }
        List<Object> newList = new ArrayList<>();
        List<Item> items = new ArrayList<>();
        for (Object newItem : src) {
            Item item = resolver.resolve(newItem);
            if (item != null) {
                newList.add(newItem);
                items.add(item);
            }
        }
        return new ItemPair(newList, items);
    }

    /**
     * Gets the raw object and its position at click time; onItemLongClick returning true stops
     * further long-click handling.
     */
    public interface ItemClickListener {

        void onItemClick(View view, Object item, ItemViewHolder holder, int adapterPosition);

        boolean onItemLongClick(View view, Object item, ItemViewHolder holder, int adapterPosition);
    }

    /**
     * Called before the lists change, with the start index and the row count.
     */
    public interface DataChangeListener {

        /**
         * 数据增加时监听
         *
         * @param position 开始增加下标
         * @param count    增加 item 数量
         */
        void onItemsInserting(int position, int count);

        /**
         * 数据删除时监听
         *
         * @param position 开始删除下标
         * @param count    删除 item 数量
         */
        void onItemsRemoving(int position, int count);
    }

    /**
     * Carries the filtered raw objects and their Items out of resolveItems; both lists have the
     * same size.
     */
    private static class ItemPair {
        @NonNull
        List<Object> items;
        @NonNull
        List<? extends Item> resolved;

        public ItemPair(@NonNull List<Object> items, @NonNull List<? extends Item> resolved) {
            this.items = items;
            this.resolved = resolved;
        }
    }
}
