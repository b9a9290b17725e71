/*
 * Defines a list item with a fixed layout and no data binding, whose view height is forced to 300
 * dp when the view is created.
 */
package com.bytedance.sdk.dp.proguard.author;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.proguard.item.Item;
import com.bytedance.sdk.dp.proguard.item.ItemViewHolder;

public class AuthorBlockViewHolder extends Item<Object> {

    public AuthorBlockViewHolder(Object data) {
        super(data);
    }

    @Override
    public int getViewType() {
        return R.layout.ttdp_item_author_block_view;
    }


    @Override
    public void onViewCreated(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Without layout params there is nothing to resize, so the layout's own height is kept.
        if (params == null) {
            return;
        }
        Resources resources = view.getContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // Converts 300 dp to pixels; at density 2.0 this gives 600 px, and the int cast truncates
        // any fraction.
        int br = (int) (dm.density * 300);
        params.height = br;
        view.setLayoutParams(params);
    }

    @Override
    public void bind(ItemViewHolder holder) {

    }
}
