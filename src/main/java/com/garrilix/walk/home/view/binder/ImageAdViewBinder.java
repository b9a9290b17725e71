/*
 * Binds HomeImageAdTask items to a row holding a nested grid RecyclerView whose cells come from
 * HomeImageAdTaskAdapter. The holder builds the grid and adapter once; each bind picks a column
 * count from the list size, hands the list to the adapter and installs a fresh XGridLayoutManager
 * with that count. The count lives in the static SPAN_COUNT, shared by every binder and holder.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.HomeImageAdTask;
import com.garrilix.common.widget.XGridLayoutManager;
import com.garrilix.walk.R;
import com.garrilix.walk.home.adapter.HomeImageAdTaskAdapter;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import unnamed.Logger;

public class ImageAdViewBinder extends ItemViewBinder<HomeImageAdTask, ImageAdViewBinder.ImageAdViewHolder> {

    /**
     * Written on every bind and read by the holder constructor, so a newly created holder starts
     * with the count from the most recent bind until its own bind replaces the manager.
     */
    private static int SPAN_COUNT = 4;
    private String TAG = "ImageAdViewBinder";

    @NonNull
    @Override
    protected ImageAdViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.home_image_ad_task_view, parent, false);
        return new ImageAdViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull ImageAdViewHolder holder, @NonNull HomeImageAdTask item) {
        // A missing or empty list returns before anything changes, so a recycled holder keeps its
        // previous items and visibility.
        if (item == null || item.getData() == null || item.getData().getList() == null || item.getData().getList().isEmpty()) {
            return;
        }
        // Two items give 2 columns, any multiple of three gives 3 (6 items make two rows of 3),
        // and every other size gives 4, e.g. 5 items fill a row of 4 and a row of 1.
        int size = item.getData().getList().size();
        if (size == 2) {
            SPAN_COUNT = 2;
        } else if (size % 3 == 0) {
            SPAN_COUNT = 3;
        } else {
            SPAN_COUNT = 4;
        }
        Logger.d(TAG, "image size = " + size + " SPAN_COUNT = " + SPAN_COUNT);

        holder.recyclerView.setVisibility(View.VISIBLE);
        holder.setItems(item.getData().getList());
        Context context = holder.recyclerView.getContext();
        if (context == null) {
            return;
        }
        XGridLayoutManager gridLayoutManager = new XGridLayoutManager(context, SPAN_COUNT);
        holder.recyclerView.setLayoutManager(gridLayoutManager);
    }

    static final class ImageAdViewHolder extends RecyclerView.ViewHolder {
        private HomeImageAdTaskAdapter adapter;
        private RecyclerView recyclerView;
        private void setItems(List<HomeImageAdTask.DataBean.ListBean> list) {
            if (adapter == null) {
                return;
            }
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        }

        private ImageAdViewHolder(@NonNull View itemView) {
            super(itemView);
            RelativeLayout imageLay = itemView.findViewById(R.id.image_lay);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            XGridLayoutManager mLayoutManager = new XGridLayoutManager(itemView.getContext(), SPAN_COUNT);
            recyclerView.setLayoutManager(mLayoutManager);
            adapter = new HomeImageAdTaskAdapter();
            recyclerView.setAdapter(adapter);
        }
    }
}
