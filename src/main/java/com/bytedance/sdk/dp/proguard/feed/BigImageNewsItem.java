/*
 * Binds a large single-image news row on top of the shared binding in AbsNewsItemHolder. It picks
 * an extra-large-font layout when the SDK list text style is FONT_XL, and it loads the first entry
 * of the item's image list as the cover.
 */
package com.bytedance.sdk.dp.proguard.feed;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.view.DPRoundImageView;
import com.bytedance.sdk.dp.proguard.item.ItemViewHolder;
import com.bytedance.sdk.dp.utils.DimenUtils;
import com.bytedance.sdk.dp.utils.InnerManager;

import unnamed.FeedConfig;
import unnamed.VideoItem;

class BigImageNewsItem extends AbsNewsItemHolder {

    public BigImageNewsItem(VideoItem newsItem, boolean roundedStyle) {
        super(newsItem, roundedStyle);
    }

    @Override
    public int getViewType() {
        // The layout is chosen from the global DevInfo style at the moment of the call, not stored
        // per item.
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            return R.layout.ttdp_item_news_big_image_xl_font;
        }
        return R.layout.ttdp_item_news_big_image;
    }

    @Override
    public void bindView(ItemViewHolder holder) {
        super.bindView(holder);
        if (data == null) {
            return;
        }
        String cover = null;
        // A null or empty image list leaves cover null, and that null is passed on to loadImage as
        // is.
        if (data.getImageList() != null && !data.getImageList().isEmpty()) {
            cover = data.getImageList().get(0).getUrl();
        }
        DPRoundImageView roundImageView = holder.getView(R.id.ttdp_news_big_image);
        roundImageView.setCornerRadius(FeedConfig.getInstance().getColumnCount());
        // The requested size is half the screen width by half the big-image height dimension; for
        // example, a 1080px-wide screen asks for a 540px-wide image.
        holder.loadImage(R.id.ttdp_news_big_image, cover,
                DimenUtils.screenWidth(InnerManager.getContext()) / 2,
                InnerManager.getContext().getResources().getDimensionPixelSize(R.dimen.ttdp_news_big_image_height) / 2);
    }
}
