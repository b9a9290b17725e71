// Stand-in for the content SDK's scrambled item holder (proguard.adapter2.a) with view helpers under scrambled names.
package com.bytedance.sdk.dp.proguard.adapter2;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.proguard.image.ImageLoader;
import com.bytedance.sdk.dp.proguard.image.ImageRequest;

public class a extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public a(@NonNull View itemView) {
        super(itemView);
    }

    /** The view with the id. */
    public View ₰(int id) {
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            views.put(id, v);
        }
        return v;
    }

    /** Sets a text. */
    public a จ(int id, CharSequence text) {
        View v = ₰(id);
        if (v instanceof TextView) ((TextView) v).setText(text);
        return this;
    }

    /** Sets a click listener. */
    public a ᰐ(int id, View.OnClickListener listener) {
        View v = ₰(id);
        if (v != null) v.setOnClickListener(listener);
        return this;
    }

    /** Loads an image URL into an ImageView at the given size. */
    public a ଘ(int id, String url, int width, int height) {
        View v = ₰(id);
        if (v instanceof ImageView) {
            ImageRequest r = ImageLoader.with(itemView.getContext()).load(url);
            if (width > 0 && height > 0) r.resize(width, height);
            r.centerCrop();
            r.into((ImageView) v);
        }
        return this;
    }
}
