/*
 * Binds a small-video news row on top of the shared binding in AbsNewsItemHolder. It shows the
 * formatted duration and loads a cover image. When the SDK list style is FONT_XL it uses the
 * extra-large layout and the matching XL image dimensions.
 */
package com.bytedance.sdk.dp.proguard.feed;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.view.DPRoundImageView;
import com.bytedance.sdk.dp.proguard.item.ItemViewHolder;
import com.bytedance.sdk.dp.utils.CountFormatter;
import com.bytedance.sdk.dp.utils.InnerManager;

import unnamed.FeedConfig;
import unnamed.VideoItem;

class SmallVideoNewsItem extends AbsNewsItemHolder {

    public SmallVideoNewsItem(VideoItem newsItem, boolean roundedStyle) {
        super(newsItem, roundedStyle);
    }

    @Override
    public int getViewType() {
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            return R.layout.ttdp_item_news_small_video_xl_font;
        }
        return R.layout.ttdp_item_news_small_video;
    }

    @Override
    public void bindView(ItemViewHolder holder) {
        super.bindView(holder);
        if (data == null) {
            return;
        }
        VideoItem videoItem = (VideoItem) data;
        // The duration text comes from CountFormatter.formatDuration applied to the raw duration
        // value.
        holder.setText3(R.id.ttdp_news_tv_video_duration, CountFormatter.formatDuration(videoItem.getDuration()));
        String cover = null;
        // The dedicated cover image URL is preferred, then the first entry of the image list; with
        // neither present, null is passed to loadImage.
        if (videoItem.getCoverImage() != null) {
            cover = videoItem.getCoverImage().getUrl();
        }
        if (cover == null && videoItem.getImageList() != null && !videoItem.getImageList().isEmpty()) {
            cover = videoItem.getImageList().get(0).getUrl();
        }
        DPRoundImageView roundImageView = holder.getView(R.id.ttdp_news_video_image);
        roundImageView.setCornerRadius(FeedConfig.getInstance().getColumnCount());
        // Repeats the style check from getViewType so the requested size matches the layout that
        // was inflated. Both branches ask for half of each dimension; for example, a 200px width
        // dimension requests 100px.
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            holder.loadImage(R.id.ttdp_news_video_image, cover,
                    InnerManager.getContext().getResources().getDimensionPixelSize(R.dimen.ttdp_news_small_image_width_xl) / 2,
                    InnerManager.getContext().getResources().getDimensionPixelSize(R.dimen.ttdp_news_three_image_height_xl) / 2);
        } else {
        holder.loadImage(R.id.ttdp_news_video_image, cover,
                InnerManager.getContext().getResources().getDimensionPixelSize(R.dimen.ttdp_news_small_image_width) / 2,
                InnerManager.getContext().getResources().getDimensionPixelSize(R.dimen.ttdp_news_three_image_height) / 2);
        }
    }
}
