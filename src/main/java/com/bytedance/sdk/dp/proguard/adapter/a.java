package com.bytedance.sdk.dp.proguard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.proguard.adapter2.uca6;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-type list adapter over item delegates ({@link uca6}) and holders ({@link com.bytedance.sdk.dp.proguard.ar.a}),
 * under the scrambled names its callers use: the same adapter as {@link BaseDelegateAdapter} with its change listener
 * ({@link u1d1f}: inserted, removed, cleared) and item click listener ({@link u13ef}: click, long click).
 */
public abstract class a extends RecyclerView.Adapter<com.bytedance.sdk.dp.proguard.ar.a> {
    protected Context context;
    private final List<Object> items = new ArrayList<>();
    private final List<uca6> delegates = new ArrayList<>();
    private u13ef eventListener;
    private u1d1f changeListener;

    public a(Context context) {
        this.context = context;
    }

    /** Adds the delegates; a view type is the index of the first delegate that takes the item. */
    protected void addDelegates(List<? extends uca6> list) {
        delegates.addAll(list);
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).ᴟ(items.get(position), position)) return i;
        }
        return -1;
    }

    @NonNull
    @Override
    public com.bytedance.sdk.dp.proguard.ar.a onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object layout = delegates.get(viewType).ದ();
        View view = layout instanceof View ? (View) layout
                : LayoutInflater.from(parent.getContext()).inflate((Integer) layout, parent, false);
        final com.bytedance.sdk.dp.proguard.ar.a holder = new com.bytedance.sdk.dp.proguard.ar.a(view);
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (eventListener != null && position >= 0 && position < items.size()) {
                eventListener.ದ(v, items.get(position), holder, position);
            }
        });
        view.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            return eventListener != null && position >= 0 && position < items.size()
                    && eventListener.₰(v, items.get(position), holder, position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull com.bytedance.sdk.dp.proguard.ar.a holder, int position) {
        delegates.get(getItemViewType(position)).₰(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The live item list. */
    public List<Object> Ặ() {
        return items;
    }

    /** Removes the item at the position and rebinds those after it. */
    public void ឮ(int position) {
        if (changeListener != null) changeListener.b(position, 1);
        items.remove(position);
        notifyItemRemoved(position);
        if (position != items.size()) notifyItemRangeChanged(position, items.size() - position);
    }

    public void insert(int position, Object item) {
        if (changeListener != null) changeListener.a(position, 1);
        items.add(position, item);
        notifyItemInserted(position);
    }

    /** Clears the items. */
    public void क() {
        if (changeListener != null) changeListener.a();
        items.clear();
        notifyDataSetChanged();
    }

    /** Appends the items. */
    public void ᯁ(List<?> list) {
        if (list == null || list.isEmpty()) return;
        if (changeListener != null) changeListener.a(items.size(), list.size());
        items.addAll(list);
        notifyItemRangeInserted(items.size() - list.size(), list.size());
    }

    /** Sets the change listener. */
    public void ሼ(u1d1f listener) {
        changeListener = listener;
    }

    /** Sets the item click listener. */
    public void ᜡ(u13ef listener) {
        eventListener = listener;
    }

    /** Data change listener: inserted, removed, cleared. */
    public interface u1d1f {
        void a(int positionStart, int itemCount);

        void b(int positionStart, int itemCount);

        void a();
    }

    /** Item click (ದ) and long click (₰, true when handled). */
    public interface u13ef {
        void ದ(View view, Object item, com.bytedance.sdk.dp.proguard.ar.a holder, int position);

        boolean ₰(View view, Object item, com.bytedance.sdk.dp.proguard.ar.a holder, int position);
    }
}
