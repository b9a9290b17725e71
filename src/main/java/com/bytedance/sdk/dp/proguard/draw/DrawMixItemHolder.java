/*
 * Binds one drama row in the mixed-list dialog: a title with the episode index, a duration, a like
 * count, a cover image and a background chosen by mixMode. Non-drama data returns before any view
 * is touched, so the row keeps whatever it showed before.
 */
package com.bytedance.sdk.dp.proguard.draw;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.view.DPRoundImageView;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.image.ImageRequest;
import com.bytedance.sdk.dp.proguard.item.Item;
import com.bytedance.sdk.dp.proguard.item.ItemViewHolder;
import com.bytedance.sdk.dp.utils.CountFormatter;
import com.bytedance.sdk.dp.utils.InnerManager;

import unnamed.ImageInfo;
import unnamed.VideoItem;

public class DrawMixItemHolder extends Item<VideoItem> {

    /**
     * Read only in bind, so setMixMode must be called before bind for the background to change.
     */
    private boolean mixMode;

    public DrawMixItemHolder(@NonNull VideoItem data) {
        super(data);
    }

    @Override
    public int getViewType() {
        return R.layout.ttdp_draw_mix_dialog_item_view;
    }

    @Override
    public void bind(ItemViewHolder holder) {
        if (!data.isDrama()) {
            return;
        }

        // For example, index 3 and title "Foo" give "第3集 | Foo". The prefix puts the separator
        // first, so indexOf finds it even when the title itself contains "|".
        String text = "第" + data.getDrama().getIndex() + "集 | " + data.getTitle();
        SpannableString spannableString = new SpannableString(text);
        // White at alpha 127 of 255, about half opacity, which dims only the separator character.
        ForegroundColorSpan span = new ForegroundColorSpan(Color.argb(127, 0xFF, 0xFF, 0xFF));
        spannableString.setSpan(span, text.indexOf("|"), text.indexOf("|") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView titleView = (TextView) holder.getView(R.id.ttdp_video_title);
        titleView.setText(spannableString);

        holder.setText3(R.id.ttdp_video_duration, CountFormatter.formatDuration(data.getVideoDuration()));

        // The like count is written only when digg info exists; otherwise it is cleared.
        if (data.getDiggInfo() != null) {
            // The count is formatted by CountFormatter with 2 as its second argument.
            holder.setText3(R.id.ttdp_video_like_count, CountFormatter.formatCount(data.getLikeCount(), 2));
        } else {
            ((TextView) holder.getView(R.id.ttdp_video_like_count)).setText("");
        }

        // The URL falls back to the first image when there is no cover or its URL is null. With
        // neither, coverUrl stays null and is still passed to load.
        String coverUrl = null;
        if (data.getCoverImage() != null) {
            coverUrl = data.getCoverImage().getUrl();
        }
        if (coverUrl == null && data.getImages() != null && !data.getImages().isEmpty()) {
            coverUrl = ((ImageInfo) data.getImages().get(0)).getUrl();
        }

        DPRoundImageView coverView = (DPRoundImageView) holder.getView(R.id.ttdp_video_cover);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverView.setCornerRadius(2);

        ImageRequest request = ImageLoader.with(InnerManager.getContext()).load(coverUrl);
        request.tag("draw_video");
        // RGB_565 drops alpha and uses two bytes per pixel instead of the four of ARGB_8888.
        request.config(Bitmap.Config.RGB_565);
        request.fit();
        request.centerCrop();
        request.into(coverView);

        // 0x0FFFFFFF is white at alpha 15 of 255, a faint overlay, while 0xFF1A1B20 is an opaque
        // dark gray.
        if (mixMode) {
            holder.getView(R.id.ttdp_draw_mix_item_layout).setBackgroundColor(0x0FFFFFFF);
        } else {
            holder.getView(R.id.ttdp_draw_mix_item_layout).setBackgroundColor(0xFF1A1B20);
        }
    }

    public void setMixMode(boolean mixMode) {
        this.mixMode = mixMode;
    }
}
