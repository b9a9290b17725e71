/*
 * List item type for the video card list that inflates an empty card view for ReservedHolder
 * entries, sized from the stored position and the card height in the card params. Creating the
 * view reads cardParams, recyclerView and position, so their setters have to run first. The static
 * helpers compute card width and height in pixels and call each other.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.proguard.adapter2.a;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.u915;

/**
 * Empty placeholder item of the video card list.
 */
class VideoCardEmptyItem extends com.bytedance.sdk.dp.proguard.ar.uca6 {
    private RecyclerView recyclerView;
    private DPWidgetVideoCardParams cardParams;
    private int position;

    public void setCardParams(DPWidgetVideoCardParams videoCardParams) {
        this.cardParams = videoCardParams;
    }

    @Override
    public Object ದ() {
        // The list is passed as parent only so the inflated view gets layout params, without being
        // attached to it.
        View view = LayoutInflater.from(InnerManager.getContext()).inflate(R.layout.ttdp_video_card_empty_item, recyclerView, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.width = getCardWidth(position, cardParams.mCardHeight);
            params.height = getCardHeight(position, cardParams.mCardHeight);
            view.setLayoutParams(params);
        }

        return view;
    }

    @Override
    public boolean ᴟ(Object data, int position) {
        // Only ReservedHolder data uses this item type.
        return data instanceof ReservedHolder;
    }

    /**
     * Binding does nothing; the empty card shows no data.
     */
    @Override
    public void ₰(a holder, Object data, int position) {

    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public static int getCardHeight(int position, int cardHeight) {
        int heightPx;

        // Position 3 with a positive card height passes that height through u915.ದ; every other
        // case derives height as width times about 1.356.
        if (position == 3 && cardHeight > 0) { // height
            heightPx = u915.ದ(cardHeight);
        } else {
            heightPx = (int) (getCardWidth(position, cardHeight) * 1.35627530364372469636f);
        }

        return heightPx;
    }

    public static int getCardWidth(int position, int cardHeight) {
        // The value from u915.ᯁ is divided by about 1.518, or by 2.586 at position 2.
        float ratio = 1.51821862348178137652f;
        if (position == 2) ratio = 2.586207f;
        int widthPx;

        if (position == 3 && cardHeight > 0) { // height
            // Position 3 with a positive height asks getCardHeight, which takes its own first
            // branch, so the two helpers do not recurse endlessly; width is that height divided by
            // about 1.356.
            widthPx = (int) (getCardHeight(position, cardHeight) / 1.35627530364372469636f);
        } else {
            widthPx = (int) (u915.ᯁ(InnerManager.getContext()) / ratio);
        }

        return widthPx;
    }
}
