package com.bytedance.sdk.dp.proguard.favorite2;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetUserProfileParam;
import com.bytedance.sdk.dp.host.core.buhomepage.viewmodel.DPHomePageViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A profile page list of users: {@link #setData} appends a loaded page.
 */
public abstract class BaseUserAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final List<T> items = new ArrayList<>();
    protected final DPHomePageViewModel homePageViewModel;
    protected final DPWidgetUserProfileParam.PageType pageType;

    protected BaseUserAdapter(DPHomePageViewModel model, DPWidgetUserProfileParam.PageType pageType) {
        this.homePageViewModel = model;
        this.pageType = pageType;
    }

    protected abstract RecyclerView.ViewHolder createItemView(@NonNull ViewGroup parent, int viewType);

    protected abstract void bindItem(@NonNull RecyclerView.ViewHolder holder, int position);

    public void setData(List<T> data) {
        if (data == null || data.isEmpty()) return;
        int start = items.size();
        items.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }
}
