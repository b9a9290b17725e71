/*
 * Shows an embedded video card element inside a feed row. The first bind requests a card from
 * VideoCardProvider, and the callback attaches it once it loads; later binds reuse the stored
 * card. The container's tag and the mRecycled flag stop a late callback from attaching the card to
 * a recycled row or to a row bound to another item. pauseVideo and resumeVideo forward to the card
 * and do nothing before it has loaded.
 */
package com.bytedance.sdk.dp.proguard.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPElement;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.proguard.item.ItemViewHolder;
import com.bytedance.sdk.dp.utils.LG;

import unnamed.ExposureHelper;
import unnamed.VideoCardElement;
import unnamed.VideoCardPreloader;
import unnamed.VideoCardProvider;
import unnamed.VideoItem;

class NewsVideoCardHolder extends SenderTask<VideoItem> {
    /**
     * Null until the first successful load; after that it is kept and reused by every later bind
     * of this object.
     */
    private VideoCardElement videoCard;
    private FrameLayout containerLayout;
    private View titleLayout;
    private VideoCardProvider videoCardProvider;

    /**
     * Set on recycle and cleared on bind; attachVideoCard checks it so a late load does not fill a
     * recycled row.
     */
    private boolean mRecycled = false;

    public NewsVideoCardHolder(VideoItem item) {
        super(item);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.ttdp_news_item_video_card;
    }

    @Override
    public void onRecycled(ItemViewHolder holder) {
        super.onRecycled(holder);
        mRecycled = true;
    }

    public void pauseVideo() {
        if (videoCard != null) {
            videoCard.pause();
        }
    }

    public void resumeVideo() {
        if (videoCard != null) {
            videoCard.resume();
        }
    }

    @Override
    public void bindView(ItemViewHolder holder) {
        LG.d("NewsVideoCardView", "load video card start");

        mRecycled = false;

        containerLayout = (FrameLayout) holder.getView(R.id.ttdp_container);
        titleLayout = holder.getView(R.id.ttdp_title_layout);

        // Tagging the container with this item before loading lets attachVideoCard detect that the
        // row was rebound in the meantime.
        containerLayout.setTag(data);
        // The old card view is removed and the title hidden until a card is attached again.
        containerLayout.removeAllViews();
        titleLayout.setVisibility(View.GONE);

        if (videoCard == null) {
            DPWidgetVideoCardParams cardParams = DPWidgetVideoCardParams.obtain().hideTitle(true);
            if (listener != null) {
                cardParams.dislikeListener(listener.getActivity(), new DPWidgetVideoCardParams.IDislikeListener() {
                    @Override
                    public void onSelected(String message) {
                    }
                });
            }

            VideoCardPreloader.preload(cardParams);

            videoCardProvider = VideoCardProvider.getInstance();
            videoCardProvider.loadVideoCard(categoryName, cardParams, new IDPWidgetFactory.Callback() {
                @Override
                public void onSuccess(IDPElement iDPElement) {
                    LG.d("NewsVideoCardView", "load video card success");
                    // Only the first element delivered is kept; a later success while videoCard is
                    // already set is ignored.
                    if (iDPElement instanceof VideoCardElement && videoCard == null) {
                        videoCard = (VideoCardElement) iDPElement;

                        attachVideoCard();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    LG.d("NewsVideoCardView", "load video card error");
                }
            }, data.getVideoId(), 4, new ExposureHelper.ExposureCallback() {
                @Override
                public void onItemVisible(@Nullable Object data, int pos) {

                }

                @Override
                public void onItemInvisible(@Nullable Object data, int pos) {

                }

                @Override
                public void onExposure(@Nullable VideoItem videoItem, long shown, long total) {
                    // Exposure durations are forwarded to the inherited listener's onItemAction.
                    if (listener != null) {
                        listener.onItemAction(videoItem, shown, total);
                    }
                }
            });

        } else {
            attachVideoCard();
        }
    }

    private void attachVideoCard() {
        if (mRecycled) {
            return;
        }

        // Compares by identity with the item tagged in bindView.
        if (containerLayout.getTag() != data) {
            // 容器已绑定其他条目
            return;
        }

        if (videoCard == null) {
            return;
        }

        View cardView = videoCard.getView();
        // The card view is reused across binds and may still sit in an earlier container; Android
        // throws IllegalStateException when adding a view that already has a parent, so it is
        // detached first.
        if (cardView.getParent() instanceof ViewGroup) {
            ((ViewGroup) cardView.getParent()).removeView(cardView);
        }
        containerLayout.addView(cardView);

        // The title is shown only once a card is in place.
        titleLayout.setVisibility(View.VISIBLE);
    }
}
