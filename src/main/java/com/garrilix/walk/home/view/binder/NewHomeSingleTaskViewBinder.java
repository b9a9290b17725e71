package com.garrilix.walk.home.view.binder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.NewHomeSingleTask;
import com.garrilix.common.widget.XGridLayoutManager;
import com.garrilix.walk.home.adapter.NewHomeImageViewListAdapter;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * The home row of task tiles: one grid line with a column per tile (at most four), filled by
 * NewHomeImageViewListAdapter. A row without tiles shows nothing.
 */
public class NewHomeSingleTaskViewBinder extends ItemViewBinder<NewHomeSingleTask, NewHomeSingleTaskViewBinder.SingleTaskViewHolder> {

    private static final int MAX_COLUMNS = 4;

    @NonNull
    @Override
    protected SingleTaskViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        RecyclerView recyclerView = new RecyclerView(parent.getContext());
        recyclerView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setNestedScrollingEnabled(false);
        return new SingleTaskViewHolder(recyclerView);
    }

    @Override
    protected void onBindViewHolder(@NonNull SingleTaskViewHolder holder, @NonNull NewHomeSingleTask item) {
        List<NewHomeSingleTask.Data.NewHomeSingleTaskDataBean> tiles =
                item.getData() == null ? null : item.getData().getList();
        if (tiles == null || tiles.isEmpty()) {
            holder.recyclerView.setVisibility(android.view.View.GONE);
            return;
        }
        holder.recyclerView.setVisibility(android.view.View.VISIBLE);
        holder.layoutManager.setSpanCount(Math.min(tiles.size(), MAX_COLUMNS));
        holder.adapter.setItems(tiles);
        holder.adapter.notifyDataSetChanged();
    }

    static class SingleTaskViewHolder extends RecyclerView.ViewHolder {
        final RecyclerView recyclerView;
        final XGridLayoutManager layoutManager;
        final NewHomeImageViewListAdapter adapter;

        SingleTaskViewHolder(@NonNull RecyclerView recyclerView) {
            super(recyclerView);
            this.recyclerView = recyclerView;
            layoutManager = new XGridLayoutManager(recyclerView.getContext(), 1);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new NewHomeImageViewListAdapter();
            recyclerView.setAdapter(adapter);
        }
    }
}
