/*
 * Recycler list item that shows one live card built from a VideoItem's JSON. bind either creates a
 * LiveCardHolder inside the item's frame or rebuilds one from the frame's existing child, binds
 * the JSON to it and puts its view back. The first bind after the recycler asks for init posts a
 * task that reports this item's adapter index once the item is visible. onViewCreated sizes the
 * item from the recycler's width.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.host.core.bulivecard.LiveCardHolder;
import com.bytedance.sdk.dp.host.core.bulivecard.LiveCardRecyclerView;
import com.bytedance.sdk.dp.proguard.adapter3.ItemAdapter;
import com.bytedance.sdk.dp.proguard.item.Item;
import com.bytedance.sdk.dp.proguard.item.ItemViewHolder;
import com.bytedance.sdk.dp.utils.DimenUtils;

import org.json.JSONException;

public class LiveCardItem extends Item<VideoItem> {

    /**
     * Holder for the currently bound view, set in bind and cleared on recycle.
     */
    private LiveCardHolder liveCardHolder;

    private LiveCardRecyclerView recyclerView;

    public LiveCardItem(VideoItem data, LiveCardRecyclerView recyclerView) {
        super(data);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getViewType() {
        // The layout resource id doubles as the view type, so items using this layout share
        // recycled views.
        return R.layout.ttdp_item_live_card;
    }

    @Override
    public void onRecycled(final ItemViewHolder holder) {
        super.onRecycled(holder);
        // The holder is dropped on recycle. bind creates it again or wraps the existing
        // view.
        liveCardHolder = null;
    }

    @Override
    public void bind(final ItemViewHolder holder) {
        FrameLayout root = (FrameLayout) holder.getView(R.id.ttdp_live_card_item_frame);
        holder.setTag3(R.id.ttdp_live_card_item_frame, data);
        // An empty frame means a fresh view. Otherwise its first child is an earlier holder's
        // view, which is wrapped again and detached so that bindLiveChannel can rebind it before
        // it is added back.
        if (root.getChildCount() == 0) {
            liveCardHolder = LiveCardHolder.create(recyclerView.getContext(), 1, 3);
            bindLiveChannel();
            if (liveCardHolder.getView() != null) {
                root.addView(liveCardHolder.getView());
            }
        } else {
            liveCardHolder = LiveCardHolder.from(root.getChildAt(0));
            root.removeAllViews();
            bindLiveChannel();
            if (liveCardHolder.getView() != null) {
                root.addView(liveCardHolder.getView());
            }
        }
        // setInit(false) runs at once, so only the first bind after init posts the task. The task
        // runs later on the view's thread and reports the index only if the adapter exists and
        // this item is visible.
        if (recyclerView.needInit()) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView.getAdapter() != null && recyclerView.isItemVisible(holder.itemView)) {
                        recyclerView.onInitPosition(((ItemAdapter) recyclerView.getAdapter()).indexOfItem(data));
                    }
                }
            });
            recyclerView.setInit(false);
        }
    }

    private void bindLiveChannel() {
        String requestId = "";
        try {
            // A missing request_id throws JSONException and leaves requestId empty; the same value
            // is passed for both id arguments.
            requestId = data.getJson().getString("request_id");
        } catch (JSONException e) {
        }
        liveCardHolder.bind(data.getJson().toString(), "live_channel", requestId, requestId,
                false, false, false);
    }

    @Override
    public void onViewCreated(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            int width = recyclerView.getWidth();
            // With no measured width (0) the params keep their values but are still set. Height is
            // width minus 6 dp; for example, 1080 px at density 3 gives 1080 − 18 = 1062 px.
            if (width > 0) {
                layoutParams.width = width;
                layoutParams.height = width - DimenUtils.dpToPx(6.0F);
            }
            view.setLayoutParams(layoutParams);
        }
    }
}
