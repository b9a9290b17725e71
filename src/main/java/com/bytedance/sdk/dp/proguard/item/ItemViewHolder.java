/*
 * Holds one row's view and binds it through the Item the adapter passes in, keeping that Item so
 * that recycling can call its onRecycled hook. It also offers chainable helpers that find child
 * views by id through a per-holder cache. These helpers set text, visibility, tags and listeners,
 * or load an image.
 */
package com.bytedance.sdk.dp.proguard.item;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.proguard.bs.ImageLoader;
import com.bytedance.sdk.dp.proguard.bs.ImageRequest;

import java.util.List;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    /**
     * The last Item bound; it is null until the first bind, and recycle then does nothing.
     */
    private Item item;

    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void recycle() {
        if (item == null) {
            return;
        }
        item.onRecycled(this);
    }

    public void bind(Item newItem, int position, List<Object> payloads) {
        // A null Item is ignored and leaves the previous Item in place. A null or empty payload
        // list means a full bind; otherwise bindPayloads handles the partial update.
        if (newItem == null) {
            return;
        }
        this.item = newItem;
        if (payloads == null || payloads.isEmpty()) {
            newItem.bind(this);
        } else {
            newItem.bindPayloads(this, payloads);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // Each id is looked up with findViewById and kept in the cache; the cast is unchecked, so
        // a wrong type fails at the caller.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ItemViewHolder setVisible(int viewId, boolean visible) {
        View v = getView(viewId);
        v.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ItemViewHolder setText3(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ItemViewHolder setTextColor3(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public ItemViewHolder setTextSize(int viewId, float size) {
        TextView view = getView(viewId);
        view.setTextSize(size);
        return this;
    }

    public ItemViewHolder loadImage(int viewId, String imageUrl, int imageWidth, int imageHeight) {
        ImageView view = getView(viewId);
        ImageRequest request = ImageLoader.with(itemView.getContext()).load(imageUrl);
        request.tag("draw_video");
        request.config(Bitmap.Config.RGB_565);
        request.placeholder(R.drawable.ttdp_grid_item_bg);
        request.centerCrop();
        // The image is resized only when both sizes are positive; 300 by 0 falls back to fit.
        if (imageWidth > 0 && imageHeight > 0) {
            request.resize(imageWidth, imageHeight);
        } else {
            request.fit();
        }
        request.into(view);
        return this;
    }

    public ItemViewHolder setOnClickListener3(int viewId, View.OnClickListener listener) {
        View v = getView(viewId);
        v.setOnClickListener(listener);
        return this;
    }

    public ItemViewHolder setTag3(int viewId, Object tag) {
        View v = getView(viewId);
        v.setTag(tag);
        return this;
    }

    public Object getTag2(int viewId) {
        View v = getView(viewId);
        return v.getTag();
    }
}
