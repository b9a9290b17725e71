/*
 * Renders a feed row that hosts an ad. bindView looks up a ready AdItem from AdManager using the
 * inherited config and, in the rounded style, turns the row into a white card with 15dp clipped
 * corners. It then calls show on the ad with the host Activity and swaps the ad's own view into
 * the frame container. applyMargins adds 12dp side margins only in the rounded style. An ad action
 * is forwarded to the inherited listener as an ad click carrying the placeholder data.
 */
package com.bytedance.sdk.dp.proguard.feed;

import android.app.Activity;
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

import unnamed.AdItem;
import unnamed.AdManager;
import unnamed.Placeholder;

class AdNewsItem extends BaseNewsItem<Placeholder> {

    /**
     * Fixed at construction; it switches on both the card styling in bindView and the side margins
     * in applyMargins.
     */
    protected boolean roundedStyle = false;
    public AdNewsItem(Placeholder placeholder, boolean roundedStyle) {
        super(placeholder);
        this.roundedStyle = roundedStyle;
    }

    @Override
    public int getViewType() {
        return R.layout.ttdp_item_news_ad;
    }

    @Override
    public void bindView(ItemViewHolder holder) {
        FrameLayout container = holder.getView(R.id.ttdp_news_item_ad_frame);
        AdItem adItem = AdManager.getInstance().findAd(config);
        // With no ad available the row is left untouched: no styling, no show call and no view
        // swap.
        if (adItem == null) {
            return;
        }

        if (roundedStyle) {
            holder.itemView.setBackgroundColor(InnerManager.getContext().getResources().getColor(R.color.ttdp_white_color));
            // The outline is built from the view's current width and height each time it is
            // requested, so the rounded rect follows layout changes, and setClipToOutline then
            // trims the ad content to it.
            holder.itemView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(new Rect(0, 0, view.getWidth(), view.getHeight()),
                            DimenUtils.dp(15.0F));
                }
            });
            holder.itemView.setClipToOutline(true);
        }
        // show is called before the view is attached; the frame is replaced only when getAdView
        // returns a non-null view.
        bindAd(holder, adItem);
        View view = adItem.getAdView();
        if (view != null) {
            // Clearing first keeps a single ad view in the frame when the same holder is bound
            // again.
            container.removeAllViews();
            container.addView(view);
        }
    }

    @Override
    public void applyMargins(View newsItemView) {
        if (roundedStyle) {
            ViewGroup.LayoutParams lp = newsItemView.getLayoutParams();
            if (lp != null) {
                // Assumes the row's params are RecyclerView.LayoutParams, that is, the row sits
                // directly in a RecyclerView; any other params type throws ClassCastException
                // here.
                RecyclerView.LayoutParams mlp = (RecyclerView.LayoutParams) lp;
                mlp.leftMargin = DimenUtils.dp(12.0F);
                mlp.rightMargin = DimenUtils.dp(12.0F);
                // Setting the params back makes the view request a layout pass with the new
                // margins.
                newsItemView.setLayoutParams(lp);
            }
        }
    }

    private void bindAd(ItemViewHolder holder, AdItem adItem) {
        if (adItem == null) {
            return;
        }
        if (holder == null) {
            return;
        }
        Activity activity = null;
        // The ad is shown only when the row's context is an Activity; with any other context the
        // method returns without showing.
        if (holder.itemView.getContext() instanceof Activity) {
            activity = (Activity) holder.itemView.getContext();
        }
        if (activity == null) {
            return;
        }
        adItem.show(activity, new AdItem.ActionCallback() {

            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onAction(int action, String actionPackage) {
                // Only onAction reports; start and end callbacks do nothing. The click is reported
                // with a null view and this row's placeholder data.
                if (listener != null) {
                    listener.onAdClick(null, data);
                }
            }
        });
    }
}
