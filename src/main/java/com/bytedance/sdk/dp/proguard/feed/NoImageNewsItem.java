/*
 * A news list item without images. It uses the extra-large-font layout when that font style is set
 * and the standard layout otherwise, and it binds through the base holder without adding anything.
 */
package com.bytedance.sdk.dp.proguard.feed;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.proguard.item.ItemViewHolder;

import unnamed.VideoItem;

class NoImageNewsItem extends AbsNewsItemHolder {

    public NoImageNewsItem(VideoItem vod, boolean isBottomTab) {
        super(vod, isBottomTab);
    }

    @Override
    public int getLayoutRes() {
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            return R.layout.ttdp_item_news_no_image_xl_font;
        }
        return R.layout.ttdp_item_news_no_image;
    }

    @Override
    public void bindView(ItemViewHolder viewHolder) {
        super.bindView(viewHolder);
    }

}
