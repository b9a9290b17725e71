/*
 * Binds a video to a grid cell showing its like count and cover image. The cell's size is derived
 * from the width of the RecyclerView given to the constructor.
 */
package com.bytedance.sdk.dp.proguard.author;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.proguard.item.Item;
import com.bytedance.sdk.dp.proguard.item.ItemViewHolder;
import com.bytedance.sdk.dp.utils.CountFormatter;

import unnamed.ImageInfo;
import unnamed.VideoItem;

class AuthorVideoHolder extends Item<VideoItem> {

    private RecyclerView recyclerView;

    public AuthorVideoHolder(VideoItem data, RecyclerView parent) {
        super(data);
        recyclerView = parent;
    }

    @Override
    public int getViewType() {
        return R.layout.ttdp_item_author2_video;
    }

    @Override
    public void bind(ItemViewHolder holder) {
        // The like count is formatted by CountFormatter with 2 as its second argument.
        holder.setText3(R.id.ttdp_item_author2_like, CountFormatter.format(data.getLikeCount(), 2));
        // Prefers the cover image URL and falls back to the first image in the list; if neither
        // exists, the URL stays null.
        String coverUrl = null;
        if (data.getCoverImage() != null) {
            coverUrl = data.getCoverImage().getUrl();
        }
        if (coverUrl == null && data.getImageList() != null && !data.getImageList().isEmpty()) {
            coverUrl = ((ImageInfo) data.getImageList().get(0)).getUrl();
        }
        // Three columns per row, each cover with a 125:165 aspect ratio
        int width = recyclerView.getWidth() / 3;
        int height = width * 165 / 125;
        // The image is loaded at half the cell size: for a 1080 px wide list the cell is 360 x
        // 475, so it is requested at 180 x 237.
        holder.loadImage(R.id.ttdp_item_author2_cover, coverUrl, width / 2, height / 2);
    }

    @Override
    public void onViewCreated(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        // Same height formula as bind, with integer divisions in this order; if the list has not
        // been laid out yet, its width is 0 and so is the height.
        params.height = recyclerView.getWidth() / 3 * 165 / 125;
        view.setLayoutParams(params);
    }
}
