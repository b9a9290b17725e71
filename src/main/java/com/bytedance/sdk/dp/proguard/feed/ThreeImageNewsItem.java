/*
 * A news list item that shows three cover images in a row. bindView lets the base class bind
 * first, then takes the first three cover URLs. It rounds the outer corners of the first and third
 * images and loads all three at a reduced size.
 */
package com.bytedance.sdk.dp.proguard.feed;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.view.DPRoundImageView;
import com.bytedance.sdk.dp.proguard.item.ItemViewHolder;
import com.bytedance.sdk.dp.utils.DimenUtils;
import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.List;

import unnamed.FeedConfig;
import unnamed.ImageInfo;
import unnamed.VideoItem;

class ThreeImageNewsItem extends AbsNewsItemHolder {

    public ThreeImageNewsItem(VideoItem vod, boolean isBottomTab) {
        super(vod, isBottomTab);
    }

    @Override
    public int getLayoutRes() {
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            return R.layout.ttdp_item_news_three_image_xl_font;
        }
        return R.layout.ttdp_item_news_three_image;
    }

    @Override
    public void bindView(ItemViewHolder viewHolder) {
        super.bindView(viewHolder);
        // data is the base holder's item. Without it, nothing is loaded.
        if (data == null) {
            return;
        }
        VideoItem vod = (VideoItem) data;
        String imageUrl1 = null;
        String imageUrl2 = null;
        String imageUrl3 = null;
        List<ImageInfo> coverList = vod.getCoverList();
        // With fewer than three covers, all three URLs stay null; the available covers are not
        // used to fill some of the slots.
        if (coverList != null && vod.getCoverList().size() >= 3) {
            imageUrl1 = vod.getCoverList().get(0).getUrl();
            imageUrl2 = vod.getCoverList().get(1).getUrl();
            imageUrl3 = vod.getCoverList().get(2).getUrl();
        }

        DPRoundImageView image1 = (DPRoundImageView) viewHolder.getView(R.id.ttdp_news_three_image1);
        // Only the outer corners are rounded. The radius is the value returned by FeedConfig's
        // getColumnCount, and the middle image is left as it is.
        image1.setCornerTopLeftRadius(FeedConfig.getInstance().getColumnCount());
        image1.setCornerBottomLeftRadius(FeedConfig.getInstance().getColumnCount());
        DPRoundImageView image3 = (DPRoundImageView) viewHolder.getView(R.id.ttdp_news_three_image3);
        image3.setCornerTopRightRadius(FeedConfig.getInstance().getColumnCount());
        image3.setCornerBottomRightRadius(FeedConfig.getInstance().getColumnCount());


        // The requested size is half of a third of the screen width and half of the configured
        // height. For example, a 1080 px screen gives 1080 / 3 / 2 = 180 px wide.
        int width = DimenUtils.getScreenWidth(InnerManager.getContext()) / 3 / 2;
        int height = InnerManager.getContext().getResources()
                .getDimensionPixelSize(R.dimen.ttdp_news_three_image_height) / 2;

        viewHolder.loadImage(R.id.ttdp_news_three_image1, imageUrl1, width, height);
        viewHolder.loadImage(R.id.ttdp_news_three_image2, imageUrl2, width, height);
        viewHolder.loadImage(R.id.ttdp_news_three_image3, imageUrl3, width, height);
    }

}
