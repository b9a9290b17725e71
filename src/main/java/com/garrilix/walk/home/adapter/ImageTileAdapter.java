package com.garrilix.walk.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture tiles of a home row: each shows its picture, and a tap opens its link (an inner route
 * through DispatchActivity, else the web view).
 */
abstract class ImageTileAdapter<T> extends RecyclerView.Adapter<ImageTileAdapter.TileViewHolder> {

    private final List<T> items = new ArrayList<>();

    /** Replaces the tiles; the caller notifies the change. */
    protected void replace(List<T> list) {
        items.clear();
        if (list != null) items.addAll(list);
    }

    protected abstract String src(T item);

    protected abstract String url(T item);

    @NonNull
    @Override
    public TileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TileViewHolder(newTile(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull TileViewHolder holder, int position) {
        T item = items.get(position);
        ImageView imageView = (ImageView) holder.itemView;
        Glide.with(imageView).load(src(item)).into(imageView);
        final String url = url(item);
        imageView.setOnClickListener(v -> open(v.getContext(), url));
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

    private static void open(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) return;
        if (UrlUtils.isInnerRoute(url)) {
            DispatchActivity.start(context, UrlUtils.getRoute(url), "");
            return;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", url);
        bundle.putString("Title", "");
        intent.putExtras(bundle);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** A tile: a picture filling the cell, 4dp apart, its height following the picture. */
    private static ImageView newTile(Context context) {
        ImageView imageView = new ImageView(context);
        int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
        imageView.setPadding(pad, pad, pad, pad);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return imageView;
    }
}
