/*
 * Binds a news feed item to a list row, reacts to taps on it and keeps its comment count current.
 * bindView stores the row holder and tags the row layout with the bound item. It then fills in the
 * title, the pinned marker, the source, the comment count and the read-state color, and sets up
 * the dislike button. onItemClick reports the tap, passes an item map to the host listener, marks
 * the item read and opens it through ApiNewsManager. refreshCommentCount and shouldSkipRefresh
 * read the holder and tag that bindView stored, so bindView must run before them.
 */
package com.bytedance.sdk.dp.proguard.feed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.proguard.item.ItemViewHolder;
import com.bytedance.sdk.dp.utils.CountFormatter;
import com.bytedance.sdk.dp.utils.DimenUtils;
import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.HashMap;
import java.util.Map;

import unnamed.FeedConfig;
import unnamed.LikeCache;
import unnamed.VideoItem;

abstract class AbsNewsItemHolder extends SenderTask<VideoItem> {
    /**
     * The row holder from the last bindView call; it stays null until the first bind.
     */
    private ItemViewHolder holder;

    /**
     * When true, rows get the padded background drawable and 12 dp side margins in applyMargin.
     */
    protected boolean mHasPadding = false;

    public AbsNewsItemHolder(VideoItem item, boolean hasPadding) {
        super(item);
        mHasPadding = hasPadding;
    }

    @Override
    public void onItemClick(ItemViewHolder holder, int position) {
        if (data == null) {
            return;
        }

        VideoItem item = data;

        if (item.isAd()) {
            // 广告点击上报
            reportAdClick(newsParams, item);
        } else {
            // 上报点击
            reportItemClick(categoryName, newsParams, item);
        }

        // The host listener receives a plain map describing the item; author_name is only present
        // when the item has an author.
        if (newsParams != null && newsParams.mListener != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("group_id", item.getGroupId());
            map.put("category_name", categoryName);
            map.put("enter_from", FeedLogger.getEnterFrom(categoryName));
            map.put("content_type", item.isVideo() ? "video" : "text");
            map.put("title", item.getTitle());
            map.put("video_duration", item.getVideoDuration());
            map.put("video_size", item.getVideoSize());
            map.put("category", item.getCategory());
            if (item.getAuthor() != null) {
                map.put("author_name", item.getAuthor().getName());
            }
            map.put("is_stick", item.isStick());
            map.put("cover_list", item.getCoverList());
            newsParams.mListener.onDPNewsItemClick(map);
        }

        // 更新为已读
        item.setRead(true);
        // Graying the title at once matches what bindView shows for read items, so the row looks
        // read before it is rebound.
        holder.setTextColor3(
                R.id.ttdp_news_title, InnerManager.getContext().getResources().getColor(R.color.ttdp_news_source_text_color));

        // Storing the group id in LikeCache lets bindView show the read color for any later
        // VideoItem with the same group id.
        LikeCache.getInstance().addFavorite(item.getGroupId());
        // Without widget params the tap is only reported and marked read, and nothing is opened.
        if (newsParams != null) {
            ApiNewsManager.getInstance().openItem(newsParams, item);
        }
    }

    @Override
    public void refreshCommentCount(int commentCount) {
        super.refreshCommentCount(commentCount);
        // Skips when the row now shows another item, so a late count update cannot overwrite a
        // recycled row; the shown value is read from data, not from the argument.
        if (shouldSkipRefresh()) {
            return;
        }
        holder.setText3(R.id.ttdp_news_comment_count, CountFormatter.formatCount(data.getCommentCount(), 2) + "");
        // Text size is only applied outside the FONT_XL style, the same rule bindView uses.
        if (DevInfo.sArticleDetailListFontStyle != DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            holder.setTextSize(R.id.ttdp_news_comment_count, FeedConfig.getInstance().getTextSpacing());
        }
        holder.setTextColor3(
                R.id.ttdp_news_comment_count, Color.parseColor(FeedConfig.getInstance().getColorGrayLight()));
    }

    @Override
    public void bindView(ItemViewHolder holder) {
        this.holder = holder;
        // The field is assigned before this check, so a null holder also clears it.
        if (holder == null) {
            return;
        }

        if (data == null) {
            return;
        }

        if (mHasPadding) {
            holder.itemView.setBackgroundResource(R.drawable.ttdp_shape_meiyou_bg);
        }

        // With FONT_XL the layout's own sizes are kept and every setTextSize call below is
        // skipped.
        boolean largeFont = DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL;

        VideoItem item = data;

        // The tag lets shouldSkipRefresh tell whether this row still shows this item after it has
        // been recycled.
        holder.setTag3(R.id.ttdp_news_item_view_layout, item);

        holder.setText3(R.id.ttdp_news_title, item.getTitle());
        if (!largeFont) {
            holder.setTextSize(R.id.ttdp_news_title, FeedConfig.getInstance().getSubtitleSize());
        }

        if (item.isStick()) {
            holder.setVisible(R.id.ttdp_news_stick, true);
            holder.setTextColor3(R.id.ttdp_news_stick, Color.parseColor(FeedConfig.getInstance().getColorRedAlt()));
        } else {
            holder.setVisible(R.id.ttdp_news_stick, false);
        }

        holder.setText3(R.id.ttdp_news_source, CountFormatter.ellipsize(item.getSource(), 12));
        if (!largeFont) {
            holder.setTextSize(R.id.ttdp_news_source, FeedConfig.getInstance().getCoverMargin());
        }
        holder.setTextColor3(R.id.ttdp_news_source, Color.parseColor(FeedConfig.getInstance().getColorGray()));

        holder.setText3(R.id.ttdp_news_comment_count, CountFormatter.formatCount(item.getCommentCount(), 2) + "");
        if (!largeFont) {
            holder.setTextSize(R.id.ttdp_news_comment_count, FeedConfig.getInstance().getTextSpacing());
        }
        holder.setTextColor3(
                R.id.ttdp_news_comment_count, Color.parseColor(FeedConfig.getInstance().getColorGrayLight()));

        if (!largeFont) {
            holder.setTextSize(R.id.ttdp_news_comment_text, FeedConfig.getInstance().getTextSpacing());
        }
        holder.setTextColor3(
                R.id.ttdp_news_comment_text, Color.parseColor(FeedConfig.getInstance().getColorGrayLight()));

        // 是否已读
        if (item.isRead() || LikeCache.getInstance().isFavorite(item.getGroupId())) {
            // An item counts as read if its own flag is set or its group id is in LikeCache, which
            // onItemClick fills.
            holder.setTextColor3(R.id.ttdp_news_title,
                    InnerManager.getContext().getResources().getColor(R.color.ttdp_news_source_text_color));
        } else {
            holder.setTextColor3(R.id.ttdp_news_title, Color.parseColor(FeedConfig.getInstance().getColorTextDark()));
        }

        // Tells the host listener that the item was bound, with its group id, category and entry
        // source.
        if (newsParams != null && newsParams.mListener != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("group_id", item.getGroupId());
            map.put("category_name", categoryName);
            map.put("enter_from", FeedLogger.getEnterFrom(categoryName));
            newsParams.mListener.onDPNewsOtherC(map);
        }

        // Layouts without a dislike view end binding here.
        final View dislikeView = holder.getView(R.id.ttdp_news_item_dislike);
        if (dislikeView == null) {
            return;
        }
        DimenUtils.setViewSize(dislikeView, DimenUtils.dp2px(20.0f));

        // Dislike is hidden for pinned or hidden items, and whenever FeedConfig.getPersonalRec()
        // returns 0.
        if (item.isStick() || item.isHidden() || FeedConfig.getInstance().getPersonalRec() == 0) {
            holder.setVisible(R.id.ttdp_news_item_dislike, false);
        } else {
            holder.setVisible(R.id.ttdp_news_item_dislike, true);
            holder.setOnClickListener3(R.id.ttdp_news_item_dislike, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click passes the data field as it stands at click time, not the item
                    // captured at bind time.
                    if (listener != null) {
                        listener.onItemDislike(dislikeView, data);
                    }
                }
            });
        }
    }

    /**
     * Returns true (skip) unless the row's tag is a VideoItem with the same group id; on a match
     * it returns the inherited reusable flag. For example, tag group 5 and data group 7 give true.
     */
    public boolean shouldSkipRefresh() {
        Object object = holder.getTag2(R.id.ttdp_news_item_view_layout);
        if (object instanceof VideoItem && ((VideoItem)object).getGroupId() == data.getGroupId()) {
            return reusable;
        }
        return true;
    }

    @Override
    public void applyMargin(View itemView) {
        if (mHasPadding) {
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            if (lp != null) {
                // The cast assumes a RecyclerView row and throws ClassCastException for any other
                // LayoutParams; setting them back requests a new layout.
                RecyclerView.LayoutParams lp2 = (RecyclerView.LayoutParams) lp;
                lp2.leftMargin = DimenUtils.dp2px(12.0f);
                lp2.rightMargin = DimenUtils.dp2px(12.0f);
                itemView.setLayoutParams(lp);
            }
        }
    }

}
