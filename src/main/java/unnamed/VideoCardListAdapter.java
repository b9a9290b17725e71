package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;

import java.util.Arrays;

/**
 * The video card's list adapter: header and footer spacers, videos, reserved places and ad places, each by its
 * delegate, sized by the card style.
 */
class VideoCardListAdapter extends com.bytedance.sdk.dp.proguard.adapter.a {

    VideoCardListAdapter(Context context, DPWidgetVideoCardParams cardParams, AdSlotConfig adConfig,
                      OnItemRemoveListener removeListener, RecyclerView recyclerView, int cardStyle, String sourceId) {
        super(context);
        VideoCardAdapter video = new VideoCardAdapter();
        video.setCardParams(cardParams);
        video.setRecyclerView(recyclerView);
        video.setCardType(cardStyle);
        video.setSceneName(sourceId);
        VideoCardEmptyItem reserved = new VideoCardEmptyItem();
        reserved.setCardParams(cardParams);
        reserved.setRecyclerView(recyclerView);
        reserved.setPosition(cardStyle);
        AdVideoCardViewHolder ad = new AdVideoCardViewHolder();
        ad.setCardParams(cardParams);
        ad.setRecyclerView(recyclerView);
        ad.setAdData(adConfig);
        ad.setListener(removeListener);
        addDelegates(Arrays.asList(new VideoCardHeaderItem(), video, reserved, ad));
    }

    /** An item asks to be removed (an ad that failed); view may be null. */
    interface OnItemRemoveListener {
        void onItemRemove(android.view.View view, int position);
    }
}
