// Stand-in for the content SDK's adapter2.ItemHolder: a RecyclerView holder with view helpers.
package com.bytedance.sdk.dp.proguard.adapter2;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ItemHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ItemHolder(@NonNull View itemView) {
        super(itemView);
    }

    public static ItemHolder create(Context context, View view) {
        return new ItemHolder(view);
    }

    public static ItemHolder inflate2(Context context, ViewGroup parent, int layoutId) {
        Context c = context != null ? context : parent.getContext();
        return new ItemHolder(LayoutInflater.from(c).inflate(layoutId, parent, false));
    }

    public View getRootView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        return (T) v;
    }

    public ItemHolder setBackgroundRes(int id, int resId) {
        View v = getView(id);
        if (v != null && resId > 0) v.setBackgroundResource(resId);
        return this;
    }

    public ItemHolder setTextRes(int id, int resId) {
        View v = getView(id);
        if (v instanceof TextView && resId > 0) ((TextView) v).setText(resId);
        return this;
    }

    public ItemHolder setText2(int id, CharSequence text) {
        View v = getView(id);
        if (v instanceof TextView) ((TextView) v).setText(text);
        return this;
    }

    public ItemHolder setOnClickListener2(int id, View.OnClickListener listener) {
        View v = getView(id);
        if (v != null) v.setOnClickListener(listener);
        return this;
    }

    /** Hook: the item was clicked. */
    public void onItemClick(int position, Object item) {
    }

    /** Hook: the item was long-clicked; true when handled. */
    public boolean onItemLongClick(int position, Object item) {
        return false;
    }
}
