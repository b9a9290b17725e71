package com.bytedance.sdk.dp.proguard.feed;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.proguard.item.ItemViewHolder;

import unnamed.EventBuilder;
import unnamed.VideoItem;

/**
 * A news row that shows a content item: it keeps the category (the scene it was listed under) and the widget
 * params under the names its rows read, and reports item and ad clicks.
 */
abstract class SenderTask<T> extends NewsItemHolder<T> {
    protected String categoryName;
    protected DPWidgetNewsParams newsParams;
    /** Whether a bound view may be kept for the same item on a refresh. */
    protected boolean reusable = true;

    SenderTask(T data) {
        super(data);
    }

    @Override
    public void setSceneName(String sceneName) {
        super.setSceneName(sceneName);
        this.categoryName = sceneName;
    }

    @Override
    public void setParams(DPWidgetNewsParams params) {
        super.setParams(params);
        this.newsParams = params;
    }

    public int getLayoutRes() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return getLayoutRes();
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder) {
        bindView(holder);
    }

    @Override
    public void adjustMargins(View view) {
        applyMargin(view);
    }

    public abstract void bindView(ItemViewHolder holder);

    public void applyMargin(View itemView) {
    }

    @Override
    public void onClick(ItemViewHolder holder, int feedPos) {
        onItemClick(holder, feedPos);
    }

    public void onItemClick(ItemViewHolder holder, int position) {
    }

    /** The row shows a new comment count; rows that show one override this. */
    public void refreshCommentCount(int commentCount) {
    }

    protected void reportItemClick(String category, DPWidgetNewsParams params, VideoItem item) {
        EventBuilder.create(category, "rt_click", FeedLogger.getEnterFrom(category), null)
                .putLong("group_id", item.getGroupId())
                .putLong("item_id", item.getItemId())
                .putString("content_type", item.isVideo() ? "video" : "text")
                .send();
    }

    protected void reportAdClick(DPWidgetNewsParams params, VideoItem item) {
        EventBuilder.create(categoryName, "ad_click", FeedLogger.getEnterFrom(categoryName), null)
                .putLong("group_id", item.getGroupId())
                .putString("ad_code_id", item.getAdCodeId())
                .send();
    }
}
