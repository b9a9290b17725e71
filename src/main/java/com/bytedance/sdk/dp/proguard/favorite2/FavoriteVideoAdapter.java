/*
 * Binds favorited videos into a three-column grid of cover cells on a user profile page, on top of
 * a base adapter that holds the data list and view model. Cell size is computed once in the
 * constructor from the param's width. When the param's width or height is zero, the screen width
 * is used instead. The size is applied both to each inflated item view and to the cover image
 * request. Binding loads the first cover and shows a formatted like count. A tap opens the draw
 * player with the whole list, the tapped position, the view model's cursor and the extra params.
 */
package com.bytedance.sdk.dp.proguard.favorite2;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetUserProfileParam;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.host.core.buhomepage.viewmodel.DPHomePageViewModel;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.image.ImageRequest;
import com.bytedance.sdk.dp.utils.CountFormatter;
import com.bytedance.sdk.dp.utils.DimenUtils;
import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.List;
import java.util.Map;

import unnamed.ImageInfo;
import unnamed.VideoItem;

public class FavoriteVideoAdapter extends BaseHomePageAdapter<VideoItem> {

    /**
     * Zero means no size was computed; createItemViewHolder then leaves the inflated layout's own
     * dimensions in place.
     */
    private int itemWidth = 0;
    private int itemHeight = 0;

    private Map<String, Object> extraParams;
    private final DPWidgetUserProfileParam userProfileParam;

    public FavoriteVideoAdapter(DPHomePageViewModel model,
                                DPWidgetUserProfileParam profileParam,
                                Map<String, Object> extraParams) {
        super(model, DPWidgetUserProfileParam.PageType.USER_FAVORITE_VIDEO_PAGE);
        this.userProfileParam = profileParam;
        this.extraParams = extraParams;
        computeItemSize();
    }

    // Three columns with a 2dp gap, each cell at a 124:165 aspect ratio
    private void computeItemSize() {
        int containerWidth = userProfileParam.mWidth;
        int containerHeight = userProfileParam.mHeight;
        // Both param dimensions must be nonzero to use the param width; mWidth is treated as dp
        // and converted, while mHeight is only checked. For example, at density 3 a 362dp width
        // gives 1086 - 6 = 1080px. Each cell is then 360px wide and (int)(165 × 360 / 124) = 479px
        // tall.
        if (containerWidth != 0 && containerHeight != 0) {
            float width = DimenUtils.dp2px(containerWidth) - DimenUtils.dp2px(2.0f);
            float scaleWidth = width * 1.0f / 3;
            itemWidth = (int) scaleWidth;
            itemHeight = (int) (165.0f * scaleWidth / 124.0f);
        } else {
            // The screen width is already in pixels, so only the 2dp gap is converted here.
            float width = DimenUtils.getScreenWidth(InnerManager.getContext())
                    - DimenUtils.dp2px(2.0f);
            float scaleWidth = width * 1.0f / 3;
            itemWidth = (int) scaleWidth;
            itemHeight = (int) (165.0f * scaleWidth / 124.0f);
        }
    }

    @Override
    protected void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FavoriteViewHolder viewHolder = (FavoriteViewHolder) holder;
        VideoItem videoItem = dataList.get(position);
        bindCover(viewHolder, videoItem);
        viewHolder.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at click time, not taken from the bound
                // position, so items inserted or removed after binding still open the tapped
                // video.
                DPDrawPlayActivity.startForUserProfile(dataList, userProfileParam, holder.getAdapterPosition(),
                        homePageViewModel.getCursor(), extraParams);
            }
        });
        viewHolder.likeCount.setText(CountFormatter.format(videoItem.getLikeCount(), 2));
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.ttdp_item_favaorite_video, parent, false);
        // When no size was computed, the item keeps the dimensions from its layout file.
        if (itemWidth > 0 && itemHeight > 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                params.width = itemWidth;
                params.height = itemHeight;
            } else {
                // An inflated view without layout params gets plain ViewGroup params with the cell
                // size, which are then set on it.
                params = new ViewGroup.LayoutParams(itemWidth, itemHeight);
            }
            view.setLayoutParams(params);
        }
        return new FavoriteViewHolder(view);
    }

    private void bindCover(FavoriteViewHolder viewHolder, VideoItem videoItem) {
        Context context = viewHolder.itemView.getContext();
        List<ImageInfo> imageInfoList = videoItem.getCoverList();
        // Only the first cover URL is used; a null or empty list or URL leaves the image view as
        // it was.
        if (imageInfoList != null && !imageInfoList.isEmpty()) {
            String coverUrl = imageInfoList.get(0).getUrl();
            if (!TextUtils.isEmpty(coverUrl)) {
                ImageRequest request = ImageLoader.with(context).load(coverUrl);
                request.tag("home_page");
                // The bitmap is decoded as RGB_565, resized to the computed cell size and
                // center-cropped to fill it; the home_page tag groups these requests.
                request.config(Bitmap.Config.RGB_565);
                request.resize(itemWidth, itemHeight);
                request.centerCrop();
                request.into(viewHolder.coverImage);
            }
        }
    }

    /**
     * Holds the cover image and like-count views, looked up once for each inflated item.
     */
    private static class FavoriteViewHolder extends RecyclerView.ViewHolder {

        private final ImageView coverImage;
        private final TextView likeCount;

        public FavoriteViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.ttdp_grid_item_cover);
            likeCount = itemView.findViewById(R.id.ttdp_like_count);
        }
    }
}
