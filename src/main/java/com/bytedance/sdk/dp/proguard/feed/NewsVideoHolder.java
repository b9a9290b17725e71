/*
 * Renders a short-video news row on top of the shared row binding in AbsNewsItemHolder. It picks
 * the normal or FONT_XL layout. After the base bind, it replaces the source line with a fixed
 * label and the author name, shows the duration and loads the cover image. Image scaling, corners
 * and background depend on FeedConfig.isMuted().
 */
package com.bytedance.sdk.dp.proguard.feed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.view.DPRoundImageView;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.image.ImageRequest;
import com.bytedance.sdk.dp.proguard.item.ItemViewHolder;
import com.bytedance.sdk.dp.utils.CountFormatter;
import com.bytedance.sdk.dp.utils.DimenUtils;
import com.bytedance.sdk.dp.utils.InnerManager;

import unnamed.FeedConfig;
import unnamed.ImageInfo;
import unnamed.VideoItem;

class NewsVideoHolder extends AbsNewsItemHolder {

    public NewsVideoHolder(VideoItem item, boolean hasPadding) {
        super(item, hasPadding);
    }

    @Override
    public int getLayoutRes() {
        // The XL layout matches the base class, which skips setTextSize under FONT_XL.
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            return R.layout.ttdp_item_news_video_xl_font;
        }
        return R.layout.ttdp_item_news_video;
    }

    @Override
    public void bindView(ItemViewHolder holder) {
        // The base bind runs first; this method then overrides the title only when it is empty,
        // and always overrides the source text.
        super.bindView(holder);
        if (data == null) {
            return;
        }

        if (mHasPadding) {
            holder.itemView.setBackgroundResource(R.drawable.ttdp_shape_meiyou_bg);
        }

        VideoItem item = data;

        if (TextUtils.isEmpty(item.getTitle())) {
            holder.setText3(R.id.ttdp_news_title, InnerManager.getContext().getString(R.string.ttdp_news_draw_video_text));
        }
        // The source becomes the label, two spaces and the author name cut to 12; with no author,
        // only the label and spaces remain.
        StringBuilder sb = new StringBuilder();
        sb.append("小视频");
        sb.append("  ");
        if (item.getAuthor() != null && !TextUtils.isEmpty(item.getAuthor().getName())) {
            sb.append(CountFormatter.ellipsize(item.getAuthor().getName(), 12));
        }
        holder.setText3(R.id.ttdp_news_source, sb.toString());

        holder.setText3(R.id.ttdp_news_tv_video_duration, CountFormatter.formatDuration(item.getVideoDuration()));

        // The cover URL comes from the item's cover first, then from the first cover-list entry;
        // it can stay null and is still passed to load.
        String url = null;
        if (item.getCover() != null) {
            url = item.getCover().getUrl();
        }

        if (url == null && item.getCoverList() != null && !item.getCoverList().isEmpty()) {
            url = ((ImageInfo) item.getCoverList().get(0)).getUrl();
        }

        DPRoundImageView imageView = (DPRoundImageView) holder.getView(R.id.ttdp_news_video_image);
        imageView.setCornerRadius(FeedConfig.getInstance().getColumnCount());

        ImageRequest builder =
                ImageLoader.with(InnerManager.getContext()).load(url);
        builder.setTag("draw_video");
        // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, halving bitmap memory but
        // dropping alpha.
        builder.setConfig(Bitmap.Config.RGB_565);
        builder.prepare();

        // When not muted, the image is cropped to fill and keeps its rounded corners; when muted,
        // it fits inside with square corners over a background from getColorBlack.
        if (!FeedConfig.getInstance().isMuted()) {
            builder.centerCrop();
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            builder.centerInside();
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setCornerRadius(0);
            imageView.setBackgroundColor(Color.parseColor(FeedConfig.getInstance().getColorBlack()));
        }

        builder.into(imageView);
    }

    @Override
    public void applyMargin(View itemView) {
        // Applies the same 12 dp side margins as the base class when padding is on.
        if (mHasPadding) {
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            if (lp != null) {
                RecyclerView.LayoutParams lp2 = (RecyclerView.LayoutParams) lp;
                lp2.leftMargin = DimenUtils.dp2px(12.0f);
                lp2.rightMargin = DimenUtils.dp2px(12.0f);
                itemView.setLayoutParams(lp);
            }
        }
    }

}
