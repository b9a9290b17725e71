package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.proguard.adapter.BaseDelegateAdapter;
import com.bytedance.sdk.dp.proguard.adapter2.ItemHolder;
import com.bytedance.sdk.dp.proguard.adapter2.ItemViewDelegate;
import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.utils.CountFormatter;
import com.bytedance.sdk.dp.utils.DimenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid's cells: a video's cover with its like count; a long press offers the dislike. Ad places are not shown
 * (no ad service).
 */
public class GridAdapter extends BaseDelegateAdapter {
    private final DislikeListener dislikeListener;

    public interface DislikeListener {
        void onDislike(View view, int position, VideoItem item);
    }

    public GridAdapter(Context context, DislikeListener dislikeListener, DPWidgetGridParams params,
                       RecyclerView recyclerView, AdSlotConfig adModel, String channel) {
        super(context);
        this.dislikeListener = dislikeListener;
    }

    /** The grid's params, channel and ad place changed with its scene (the cells do not depend on them). */
    public void updateParams(DPWidgetGridParams params, String channel, AdSlotConfig adModel) {
    }

    @Override
    protected List<ItemViewDelegate> createDelegates() {
        List<ItemViewDelegate> delegates = new ArrayList<>();
        delegates.add(new ItemViewDelegate() {
            @Override
            public Object getItem() {
                FrameLayout cell = new FrameLayout(context);
                cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DimenUtils.dpToPx(240)));
                ImageView cover = new ImageView(context);
                cover.setId(R.id.ttdp_grid_item_cover);
                cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                TextView like = new TextView(context);
                like.setId(R.id.ttdp_grid_item_like);
                like.setTextColor(Color.WHITE);
                cell.addView(like, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
                return cell;
            }

            @Override
            public boolean isForViewType(Object item, int position) {
                return item instanceof VideoItem;
            }

            @Override
            public void onBindData(ItemHolder holder, Object item, int position) {
                VideoItem video = (VideoItem) item;
                holder.setText2(R.id.ttdp_grid_item_like, CountFormatter.format(video.getLikeCount(), 2) + "赞");
                String cover = video.getCoverImage() != null ? video.getCoverImage().getUrl() : video.getCoverUrl();
                if (cover != null) {
                    ImageLoader.with(context).load(cover).into((ImageView) holder.getView(R.id.ttdp_grid_item_cover));
                }
            }

            @Override
            public boolean onBindIntercept(ItemHolder holder, Object item, int position) {
                dislikeListener.onDislike(holder.itemView, position, (VideoItem) item);
                return true;
            }
        });
        return delegates;
    }
}
