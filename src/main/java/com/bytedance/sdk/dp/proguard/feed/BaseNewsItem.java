package com.bytedance.sdk.dp.proguard.feed;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.host.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.proguard.item.ItemViewHolder;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdSlotConfig;
import unnamed.VideoItem;

/**
 * A news row built from a holder object (ad slot, banner) rather than an item: it keeps the list's ad config as
 * {@code config} and opens the items it shows in the draw player.
 */
abstract class BaseNewsItem<T> extends NewsItemHolder<T> {
    protected AdSlotConfig config;
    /** The context of the row's view, from its latest bind. */
    protected Context context;

    BaseNewsItem(T data) {
        super(data);
    }

    @Override
    public void setAdConfig(AdSlotConfig adConfig) {
        super.setAdConfig(adConfig);
        this.config = adConfig;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder) {
        context = holder.itemView.getContext();
        bindView(holder);
    }

    @Override
    public void adjustMargins(View view) {
        applyMargins(view);
    }

    public abstract void bindView(ItemViewHolder holder);

    public void applyMargins(View view) {
    }

    /** Ads always play in the draw player. */
    protected void openAd(DPWidgetNewsParams params, VideoItem item) {
        openDraw(params, item);
    }

    protected void openVideo(Context context, DPWidgetNewsParams params, VideoItem item) {
        openDraw(params, item);
    }

    private void openDraw(DPWidgetNewsParams params, VideoItem item) {
        if (params == null || item == null) {
            return;
        }
        Map<String, Object> extra = new HashMap<>();
        extra.put("end_type", params.mIsOutside ? "outside" : "inside");
        DPDrawPlayActivity.start(item, params.mNewsDrawAdCodeId, params.mNewsDrawNativeAdCodeId,
                params.mScene, params.mListener, params.mAdListener,
                params.mReportTopPadding, extra, params.mDisableLuckView);
    }
}
