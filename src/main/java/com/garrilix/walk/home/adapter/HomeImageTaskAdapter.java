package com.garrilix.walk.home.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.bean.walk.HomeImageTask;

import java.util.ArrayList;
import java.util.List;

/** The picture tiles of the home image row; a tap opens the tile's link. */
public class HomeImageTaskAdapter extends RecyclerView.Adapter<HomeImageTaskAdapter.TileViewHolder> {

    private final List<HomeImageTask.DataBean.ListBean> items = new ArrayList<>();

    /** Replaces the tiles; the caller notifies the change. */
    public void setData(List<HomeImageTask.DataBean.ListBean> list) {
        items.clear();
        if (list != null) items.addAll(list);
    }

    @NonNull
    @Override
    public TileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TileViewHolder(ImageTileOpener.newTile(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull TileViewHolder holder, int position) {
        HomeImageTask.DataBean.ListBean item = items.get(position);
        ImageView imageView = (ImageView) holder.itemView;
        Glide.with(imageView).load(item.getSrc()).into(imageView);
        final String url = item.getUrl();
        imageView.setOnClickListener(v -> ImageTileOpener.open(v.getContext(), url));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class TileViewHolder extends RecyclerView.ViewHolder {
        TileViewHolder(@NonNull ImageView itemView) {
            super(itemView);
        }
    }
}
