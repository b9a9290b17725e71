package com.bytedance.sdk.dp.proguard.favorite2;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetUserProfileParam;
import com.bytedance.sdk.dp.host.core.buhomepage.viewmodel.DPHomePageViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A profile page list: an optional top row ({@link #showFooter()}, its action view runs the footer click listener),
 * the items, and a last row that tells whether more load ({@link #bindLoadMore}).
 */
public abstract class BaseHomePageAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_EXTRA = 1;
    private static final int TYPE_LOAD_MORE = 2;

    protected final List<T> dataList = new ArrayList<>();
    protected final DPHomePageViewModel homePageViewModel;
    protected final DPWidgetUserProfileParam.PageType pageType;
    private boolean footerShown;
    private View.OnClickListener footerClickListener;

    protected BaseHomePageAdapter(DPHomePageViewModel model, DPWidgetUserProfileParam.PageType pageType) {
        this.homePageViewModel = model;
        this.pageType = pageType;
    }

    protected abstract RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType);

    protected abstract void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    public void bindLoadMore(LoadMoreHolder holder) {
    }

    public void bindExtra(ExtraHolder holder) {
        holder.actionView.setOnClickListener(footerClickListener);
    }

    public List<T> getItems() {
        return dataList;
    }

    public void addItem(T item) {
        dataList.add(0, item);
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        if (items == null || items.isEmpty()) return;
        dataList.addAll(items);
        notifyDataSetChanged();
    }

    public void removeItem(int index) {
        if (index < 0 || index >= dataList.size()) return;
        dataList.remove(index);
        notifyDataSetChanged();
    }

    public boolean hasFooter() {
        return footerShown;
    }

    public void showFooter() {
        footerShown = true;
        notifyDataSetChanged();
    }

    public void setFooterClickListener(View.OnClickListener listener) {
        footerClickListener = listener;
    }

    private int offset() {
        return footerShown ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return dataList.size() + offset() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (footerShown && position == 0) return TYPE_EXTRA;
        return position == getItemCount() - 1 ? TYPE_LOAD_MORE : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_EXTRA) return new ExtraHolder(parent);
        if (viewType == TYPE_LOAD_MORE) return new LoadMoreHolder(parent);
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ExtraHolder) {
            bindExtra((ExtraHolder) holder);
        } else if (holder instanceof LoadMoreHolder) {
            bindLoadMore((LoadMoreHolder) holder);
        } else {
            bindItemViewHolder(holder, position - offset());
        }
    }

    private static LinearLayout row(ViewGroup parent) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    /** The last row: a hint and a progress view. */
    public static class LoadMoreHolder extends RecyclerView.ViewHolder {
        public final TextView hintView;
        public final View progressView;

        LoadMoreHolder(ViewGroup parent) {
            super(row(parent));
            LinearLayout row = (LinearLayout) itemView;
            progressView = new ProgressBar(parent.getContext());
            hintView = new TextView(parent.getContext());
            row.addView(progressView);
            row.addView(hintView);
        }
    }

    /** The top row with its action view. */
    public static class ExtraHolder extends RecyclerView.ViewHolder {
        public final TextView actionView;

        ExtraHolder(ViewGroup parent) {
            super(row(parent));
            actionView = new TextView(parent.getContext());
            actionView.setText("去看视频");
            ((LinearLayout) itemView).addView(actionView);
        }
    }
}
