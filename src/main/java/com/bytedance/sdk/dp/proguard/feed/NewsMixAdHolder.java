/*
 * Shows one mixed-type ad inside a news row. On bind it asks AdManager for an ad for the row's
 * VideoItem, keeps the first result and puts its view into the row's ad frame. A request token in
 * pendingRequest ties each callback to the bind that started it, so results that arrive after the
 * row was recycled are released rather than shown. The ad and the last bound holder are stored on
 * this item, and recycling clears the token and releases the ad.
 */
package com.bytedance.sdk.dp.proguard.feed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.proguard.item.ItemViewHolder;
import com.bytedance.sdk.dp.utils.DimenUtils;
import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.List;

import unnamed.AdCallbacks;
import unnamed.AdItem;
import unnamed.AdManager;
import unnamed.ConfigBuilder;
import unnamed.VideoItem;

/**
 * 新闻列表中的混合广告条目
 *
 */
class NewsMixAdHolder extends NewsItemHolder<VideoItem> {

    private boolean roundCorners;
    private AdItem adView;
    private ItemViewHolder holder;
    /**
     * Token of the running request; null when no request is running or after recycling.
     */
    private Object pendingRequest;

    public NewsMixAdHolder(VideoItem item, boolean roundCorners) {
        super(item);
        this.roundCorners = roundCorners;
    }

    private void loadAd(VideoItem item) {
        if (adView == null) {
            // A request that is already running is not started again.
            if (pendingRequest != null) {
                return;
            }
            final Object request = new Object();
            pendingRequest = request;
            ConfigBuilder adConfig = ConfigBuilder.create();
            adConfig.setName(item.getAdCodeId());
            adConfig.setVideoItem(item);
            AdManager.getInstance().loadAd(null, adConfig, new AdCallbacks.HandlerContext() {
                @Override
                public void onAdLoaded(List<AdItem> ads) {
                    // Stale callback, because the token was cleared or replaced. Example: a bind
                    // starts R1, recycling sets the token to null, and a rebind starts R2; when
                    // R1's result arrives, pendingRequest is R2, so R1's first ad is released and
                    // dropped.
                    if (pendingRequest != request) {
                        if (ads != null && !ads.isEmpty()) {
                            ads.get(0).release();
                        }
                        return;
                    }
                    pendingRequest = null;
                    if (ads == null || ads.isEmpty()) {
                        return;
                    }
                    NewsMixAdHolder.this.adView = ads.get(0);
                    refreshAdView();
                }

                @Override
                public void onError(int code, String msg) {
                    // Only the current request clears the token, so a late error from an older
                    // request leaves a newer token in place.
                    if (pendingRequest == request) {
                        pendingRequest = null;
                    }
                }
            });
        } else {
            refreshAdView();
        }
    }

    private void bindAdView(ItemViewHolder holder, AdItem adItem) {
        if (adItem == null || holder == null) {
            return;
        }
        Context context = holder.itemView.getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity != null) {
            adItem.show(activity, new AdItem.ActionCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onClose() {
                }

                @Override
                public void onError(int code, String msg) {
                    // A show error is passed to onAdClick with a null view and this row's data.
                    if (listener != null) {
                        listener.onAdClick(null, NewsMixAdHolder.this.data);
                    }
                }
            });
        }
    }

    private void refreshAdView() {
        // The ad must belong to the VideoItem bound now, matched by id, so an ad loaded for an
        // earlier entry is not shown; holder comes from the last onBindViewHolder.
        if (data == null || adView == null || adView.getOwner().getId() != data.getId()) {
            return;
        }
        FrameLayout frameLayout = (FrameLayout) holder.getView(R.id.ttdp_news_item_ad_frame_mix);
        bindAdView(holder, adView);
        View view = adView.getAdView();
        // The view is added only when it has no parent, since Android's addView throws for a child
        // that already has one; removeAllViews first clears any earlier ad view.
        if (view != null && view.getParent() == null) {
            frameLayout.removeAllViews();
            frameLayout.addView(view);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ttdp_item_news_ad_mix;
    }

    @Override
    public void onViewRecycled(ItemViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the token makes any result still on its way release its ad when it arrives.
        pendingRequest = null;
        if (adView != null) {
            adView.release();
            adView = null;
        }
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder) {
        this.holder = holder;
        if (data == null) {
            return;
        }

        if (roundCorners) {
            holder.itemView.setBackgroundColor(InnerManager.getContext().getResources()
                    .getColor(R.color.ttdp_white_color));
            holder.itemView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Clips the row to a rounded rectangle of its current size with 15 dp corners,
                    // over a white background.
                    outline.setRoundRect(new Rect(0, 0, view.getWidth(), view.getHeight()),
                            DimenUtils.dpToPx(15.0F));
                }
            });
            holder.itemView.setClipToOutline(true);
        }

        // 请求广告
        loadAd(data);

    }

    @Override
    public void adjustMargins(View view) {
        if (roundCorners) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null) {
                // The cast expects the row to sit in a RecyclerView; rounded rows get 12 dp side
                // margins.
                RecyclerView.LayoutParams linearParams = (RecyclerView.LayoutParams) lp;
                linearParams.leftMargin = DimenUtils.dpToPx(12.0F);
                linearParams.rightMargin = DimenUtils.dpToPx(12.0F);
                view.setLayoutParams(lp);
            }
        }
    }
}
