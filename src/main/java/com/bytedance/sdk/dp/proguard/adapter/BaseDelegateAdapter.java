/*
 * RecyclerView adapter over a flat list of arbitrary item objects that hands view-type choice,
 * holder layout and binding to an AdapterDelegateManager of ItemViewDelegates. Subclasses supply
 * delegates through createDelegates, which only the Context constructor calls, or through
 * setItems. Each holder gets its click listeners once, at creation, and looks up its item by
 * current adapter position at click time. Mutation methods tell the optional ChangeListener first,
 * then change the list, then send the matching RecyclerView notify call.
 */
package com.bytedance.sdk.dp.proguard.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.proguard.adapter2.AdapterDelegateManager;
import com.bytedance.sdk.dp.proguard.adapter2.ItemHolder;
import com.bytedance.sdk.dp.proguard.adapter2.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

import unnamed.DebouncedClickListener;

/**
 * 支持多类型Item的Adapter
 */
public abstract class BaseDelegateAdapter extends RecyclerView.Adapter {
    protected Context context;
    /**
     * Backing list for every position; getItems returns this same list, and changes made through
     * it skip both the ChangeListener and the notify calls.
     */
    private List<Object> items = new ArrayList<>();
    private AdapterDelegateManager delegates;
    private ItemEventListener eventListener;
    private ChangeListener changeListener;

    /**
     * createDelegates is not called here and context stays null, so delegates have to come from
     * setItems.
     */
    public BaseDelegateAdapter() {
        delegates = new AdapterDelegateManager();
    }

    public BaseDelegateAdapter(Context context) {
        this.context = context;
        delegates = new AdapterDelegateManager();
        // createDelegates runs inside this constructor, before any subclass field initializers
        // have run.
        delegates.addDelegates(createDelegates());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ItemHolder) holder, position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return delegates.getItemViewType(items.get(position), position);
    }


    protected abstract List<ItemViewDelegate> createDelegates();

    @NonNull
    public ItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        // A view type of -1 is treated as 1, and that mapped value is also what bindClickListeners
        // receives.
        int realViewType = viewType;
        if (realViewType == -1) {
            realViewType = 1;
        }
        // A delegate's getItem gives either a ready View, used as the holder root, or an Integer
        // layout id inflated into parent; any other type fails the Integer cast.
        Object layout = delegates.getDelegate(realViewType).getItem();
        ItemHolder holder;
        if (layout instanceof View) {
            holder = ItemHolder.create(context, (View) layout);
        } else {
            holder = ItemHolder.inflate2(context, parent, (Integer) layout);
        }
        bindClickListeners(parent, holder, realViewType);
        return holder;
    }

    /**
     * 绑定点击事件
     */
    protected void bindClickListeners(ViewGroup parent, ItemHolder holder, int viewType) {
        if (!isClickable(viewType) || holder == null) {
            return;
        }
        ItemViewDelegate delegate = delegates.getDelegate(viewType);
        // RootView setting Click事件
        holder.getRootView().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Read at click time; an index outside the list, such as RecyclerView.NO_POSITION
                // (-1) while the holder is being removed, ends the click with nothing called.
                int position = holder.getAdapterPosition();
                if (position >= items.size() || position < 0) {
                    return;
                }
                Object item = items.get(position);
                // Every click reaches all four receivers in order: external listener, subclass
                // hook, the delegate captured at holder creation, then the holder.
                if (eventListener != null) {
                    eventListener.onItemClicked(v, item, holder, position);
                }
                onItemClick(v, item, holder, position);
                delegate.onBindStart(holder, item, position);
                holder.onItemClick(position, item);
            }
        });

        // RootView setting onLongClick事件
        holder.getRootView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (position >= items.size() || position < 0) {
                    return false;
                }
                Object item = items.get(position);
                boolean handled = false;

                // 依次交给各处理者，任一处理后即停止
                handled = handled || eventListener != null && eventListener.onItemLongClicked(v, item, holder, position);
                handled = handled || onItemLongClick(v, item, holder, position);

                handled = handled || delegate.onBindIntercept(holder, item, position);
                handled = handled || holder.onItemLongClick(position, item);
                return handled;
            }
        });
    }

    /**
     * 实例化Item时，指定是否可点击
     */
    protected boolean isClickable(int viewType) {
        return true;
    }

    protected void onItemClick(View v, Object item, ItemHolder vh, int position) {
    }

    protected boolean onItemLongClick(View v, Object item, ItemHolder vh, int position) {
        return false;
    }

    public Object getItem(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @NonNull
    public List<Object> getItems() {
        return items;
    }

    public void clearItems() {
        if (changeListener != null) {
            changeListener.onCleared();
        }
        items.clear();
        notifyDataSetChanged();
    }

    public void addItems(List<Object> items) {
        // Validate
        if (items == null || items.size() == 0) {
            return;
        }

        // Mutate
        if (changeListener != null) {
            changeListener.onInserted(this.items.size(), items.size());
        }
        this.items.addAll(items);
        // Start is the old size: with 3 items and 2 added, the new size is 5 and the inserted
        // range is (3, 2).
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    public void removeItem(int position) {
        if (changeListener != null) {
            changeListener.onRemoved(position, 1);
        }
        // No bounds check; position must be a valid index.
        this.items.remove(position);
        notifyItemRemoved(position);
        // Later items shift down, so their holders are marked changed to rebind with new
        // positions; removing index 1 of 5 marks (1, 3), while removing the last item needs no
        // range.
        if (position != this.items.size()) {
            int range = this.items.size() - position;
            notifyItemRangeChanged(position, range);
        }
    }

    public void insert(int position, Object item) {
        if (changeListener != null) {
            changeListener.onInserted(position, 1);
        }
        this.items.add(position, item);
        notifyItemInserted(position);
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setEventListener(ItemEventListener listener) {
        eventListener = listener;
    }

    /**
     * Adds the given delegates to the delegate manager; the item list is untouched.
     */
    public void setItems(List<ItemViewDelegate> items) {
        delegates.addDelegates(items);
    }

    public void bindViewHolder(@NonNull ItemHolder holder, int position) {
        // ViewHolder过程中，不在这里完成点击监听的注册
        Object data = items.get(position);
        bindItem(holder, data);
    }

    private void bindItem(ItemHolder holder, Object data) {
        delegates.onBindViewHolder(holder, data, holder.getAdapterPosition());
    }

    public interface ItemEventListener {
        void onItemClicked(View v, Object item, ItemHolder vh, int position);

        boolean onItemLongClicked(View v, Object item, ItemHolder vh, int position);
    }

    /**
     * 数据变化监听
     */
    public interface ChangeListener {
        void onInserted(int position, int size);

        void onRemoved(int position, int size);

        void onCleared();
    }
}
