/*
 * Creates and binds video card items for a RecyclerView list. ದ inflates an item view sized by
 * getItemWidth and getItemHeight, ᴟ accepts only VideoItem entries, and ₰ fills a holder with the
 * first image, the play count and a dislike control. The card type, RecyclerView, card params and
 * scene name are set through setters and shared by all items. cardParams must be set before ದ or ₰
 * runs, because both read mCardHeight without a null check.
 */
package unnamed;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.DPVideoCardDislikeView;
import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.view.dislike.DPDislikeRelativeLayout;
import com.bytedance.sdk.dp.host.core.view.dislike.u13ef;
import com.bytedance.sdk.dp.proguard.adapter2.a;
import com.bytedance.sdk.dp.proguard.bo.u1721;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.u17ae;
import com.bytedance.sdk.dp.utils.u915;

class VideoCardAdapter extends com.bytedance.sdk.dp.proguard.ar.uca6 {

    /**
     * Selects the sizing rule: 2 uses a wider ratio, 3 with a positive card height sizes from that
     * height, and any other value uses the default ratio.
     */
    private int cardType;

    private RecyclerView recyclerView;
    private DPWidgetVideoCardParams cardParams;

    private String sceneName;

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public Object ದ() {
        View view = LayoutInflater.from(InnerManager.getContext())
                .inflate(R.layout.ttdp_video_card_item, recyclerView, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = getItemWidth(cardType, cardParams.mCardHeight);
            layoutParams.height = getItemHeight(cardType, cardParams.mCardHeight);
            view.setLayoutParams(layoutParams);
        }
        return view;
    }

    /**
     * Width and height call each other only in opposite cases. When cardType is 3 and cardHeight
     * is positive, width comes from height; otherwise height comes from width, so the recursion
     * stops after one step.
     */
    public static int getItemWidth(int cardType, int cardHeight) {
        float ratio = 1.5182186f;
        if (cardType == 2) {
            ratio = 2.586207F;
        }
        int width;
        if (cardType == 3 && cardHeight > 0) {
            // For type 3, if u915.ದ gives a height of 271, the width is (int)(271 / 1.3562753) =
            // 199.
            width = (int) (getItemHeight(cardType, cardHeight) / 1.3562753F);
        } else {
            width = (int) (u915.ᯁ(InnerManager.getContext()) / ratio);
        }
        return width;
    }

    public static int getItemHeight(int cardType, int cardHeight) {
        int height;
        if (cardType == 3 && cardHeight > 0) {
            height = u915.ದ(cardHeight);
        } else {
            // The same 1.3562753 factor links both directions: the height is the truncated width
            // times this factor, truncated again.
            height = (int) (getItemWidth(cardType, cardHeight) * 1.3562753F);
        }
        return height;
    }

    public void setCardParams(DPWidgetVideoCardParams cardParams) {
        this.cardParams = cardParams;
    }

    @Override
    public boolean ᴟ(Object item, int position) {
        // Only VideoItem entries are accepted; any other item returns false.
        return item instanceof VideoItem;
    }

    @Override
    public void ₰(a holder, final Object item, final int position) {
        if (holder == null) {
            return;
        }

        // 展示图片
        if (item instanceof VideoItem) {
            final VideoItem videoItem = (VideoItem) item;
            String url = null;
            if (videoItem.getImages() != null && !videoItem.getImages().isEmpty()) {
                url = videoItem.getImages().get(0).getUrl();
            }
            // The first image url, or null when there are no images, goes to holder.ଘ with half
            // the item's width and height.
            holder.ଘ(R.id.ttdp_video_card_item_iv, url,
                    getItemWidth(cardType, cardParams.mCardHeight) / 2,
                    getItemHeight(cardType, cardParams.mCardHeight) / 2);
            holder.จ(R.id.ttdp_video_card_item_tv,
                    u17ae.ଘ(videoItem.getPlayCount(), 24));
            // The larger text size is applied only for card type 1 under the XL font style.
            if (DevInfo.sArticleDetailListFontStyle
                    == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL && cardType == 1) {
                ((TextView) holder.itemView.findViewById(R.id.ttdp_video_card_item_tv))
                        .setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.itemView.getResources()
                        .getDimension(R.dimen.ttdp_video_card_text_size_xl));
            }
            RelativeLayout dislikeContainer = (RelativeLayout) holder.₰(R.id.ttdp_rl_dislike_container);
            DPVideoCardDislikeView dislikeView = null;
            // A listener may supply its own dislike view; without one, the built-in dislike icon
            // is used.
            if (cardParams.mListener != null) {
                dislikeView = cardParams.mListener.getVideoCardDislikeView();
            }
            View vibrateDislikeView = null;
            if (dislikeView != null) {
                vibrateDislikeView = dislikeView.getDislikeView();
            }
            final View itemDislikeView = holder.₰(R.id.ttdp_item_dislike);
            // Both dislike paths share this callback. It creates a u1721 event, passes videoItem
            // to its ᰐ, reports the dislike with both scene names and the position, then posts the
            // event on EventBus.
            final DPVideoCardDislikeView.DislikeCallback callback = new DPVideoCardDislikeView.DislikeCallback() {
                @Override
                public void onDislike() {
                    u1721 event = new u1721();
                    event.ᰐ(videoItem);
                    DrawEventTracker.reportDislike(sceneName, cardParams.mScene, null,
                            videoItem, 3, position, "list");
                    EventBus.getInstance().post(event);
                }
            };
            final DPVideoCardDislikeView finalDislikeView = dislikeView;
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener's dislike window is tried first. If there is none, or
                    // showDislikeWindow returns false, u13ef.₰().ᴟ is called with the activity and
                    // the item's dislike icon, and its call runs the same callback; this path
                    // needs cardParams and its activity.
                    if (finalDislikeView == null
                            || !finalDislikeView.showDislikeWindow(v, callback)) {
                        if (cardParams == null
                                || cardParams.mActivity == null) {
                            return;
                        }
                        u13ef.₰()
                                .ᴟ(cardParams.mActivity, itemDislikeView, new DPDislikeRelativeLayout.uca6() {
                                    @Override
                                    public void call() {
                                        callback.onDislike();
                                    }
                                });
                    }
                }
            };
            // Cleared first because holders are reused and may still hold a view from an earlier
            // bind.
            dislikeContainer.removeAllViews();
            if (vibrateDislikeView != null) {
                itemDislikeView.setVisibility(View.GONE);
                dislikeContainer.setVisibility(View.VISIBLE);
                // A View can have only one parent, so the supplied view is detached from any
                // earlier container before it is added.
                if (vibrateDislikeView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) vibrateDislikeView.getParent()).removeView(vibrateDislikeView);
                }
                dislikeContainer.addView(vibrateDislikeView);
                vibrateDislikeView.setOnClickListener(onClickListener);
            } else {
                itemDislikeView.setVisibility(View.VISIBLE);
                itemDislikeView.setOnClickListener(onClickListener);
                dislikeContainer.setVisibility(View.GONE);
                u915.Ꮿ(itemDislikeView, u915.ದ(10.0F));
            }
        }
    }
}
