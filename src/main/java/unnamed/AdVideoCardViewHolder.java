/*
 * Supplies and binds ad cards for a video card list: ᴟ matches Placeholder items, ದ inflates a
 * card view sized from the shared screen width and the card height setting, and ₰ finds an ad for
 * the configured slot, starts showing it and places its view in the card's frame. The setters must
 * run before these methods are used, because ದ reads recyclerView and cardParams, and binding
 * reads cardParams.mActivity, adData and listener. screenWidth is static, so every instance sizes
 * its cards from the same last known width.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.proguard.adapter2.a;
import com.bytedance.sdk.dp.proguard.adapter2.uca6;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.u915;

class AdVideoCardViewHolder extends uca6 {
    /**
     * Shared by all instances; it is overwritten by setScreenWidth and by the size helpers
     * whenever they get a non-zero width that differs from it.
     */
    private static int screenWidth;
    private AdSlotConfig adData;
    private RecyclerView recyclerView;
    private DPWidgetVideoCardParams cardParams;
    private VideoCardListAdapter.OnItemRemoveListener listener;

    private void bindAd(final a holder, final AdItem adItem, final int position) {
        if (adItem == null || holder == null) {
            return;
        }
        Activity activity = cardParams.mActivity;
        if (activity == null) {
            return;
        }
        // If showing fails, the listener is asked to remove the item at the position captured when
        // this card was bound, and no item object is passed.
        adItem.show(activity, new AdItem.ActionCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    listener.onItemRemove(null, position);
                }
            }

            @Override
            public void onEnd() {
            }
        });

    }

    /**
     * Width is 0.56 of the card height, truncated, so a height of 400 gives 224. A firstWidth of 0
     * keeps the last known screen width.
     */
    public static int getCardWidth(int firstWidth, int type) {
        if (screenWidth != firstWidth && firstWidth != 0) {
            screenWidth = firstWidth;
        }
        return (int) (getCardHeight(screenWidth, type) * 0.56);
    }

    public static int getCardHeight(int firstWidth, int type) {
        if (screenWidth != firstWidth && firstWidth != 0) {
            screenWidth = firstWidth;
        }
        return u915.ଘ(VideoCardAdapter.getItemHeight(screenWidth, type));
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setCardParams(DPWidgetVideoCardParams params) {
        this.cardParams = params;
    }

    @Override
    public Object ದ() {
        // Inflating against the RecyclerView without attaching gives the view layout params, which
        // are then resized below.
        View adView = LayoutInflater.from(InnerManager.getContext()).inflate(R.layout.ttdp_item_video_card_ad, recyclerView, false);
        ViewGroup.LayoutParams params = adView.getLayoutParams();
        if (params != null) {
            params.height = u915.ದ(getCardHeight(screenWidth, cardParams.mCardHeight));
            params.width = u915.ದ(getCardWidth(screenWidth, cardParams.mCardHeight));
            adView.setLayoutParams(params);
        }
        return adView;
    }

    public void setScreenWidth(int firstWidth) {
        AdVideoCardViewHolder.screenWidth = firstWidth;
    }

    public void setListener(VideoCardListAdapter.OnItemRemoveListener listener) {
        this.listener = listener;
    }

    public void setAdData(AdSlotConfig adData) {
        this.adData = adData;
    }

    @Override
    public boolean ᴟ(Object item, int position) {
        return item instanceof Placeholder;
    }

    @Override
    public void ₰(a holder, Object item, int position) {
        FrameLayout adContainer = (FrameLayout) holder.₰(R.id.ttdp_video_card_item_ad_frame);
        // Outline clipping exists only from API 21, so older devices show the frame unclipped.
        if (Build.VERSION.SDK_INT >= 21) {
            adContainer.setClipToOutline(true);
        }

        // With no ad available for this slot, the card is left as it is and nothing is shown.
        AdItem adItem = AdManager.getInstance().findAd(adData);
        if (adItem == null) {
            return;
        }
        bindAd(holder, adItem, position);

        View adView = adItem.getAdView();
        if (adView != null) {
            // Existing children are cleared first, so the frame holds only this ad view even when
            // the holder is bound again.
            adContainer.removeAllViews();
            adContainer.addView(adView);
            AdViewHelper.onAdViewAdded(adContainer);
        }
    }
}
