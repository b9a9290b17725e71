/*
 * Binds a mix entry to a list row whose title shows the mix name, shortened when the name is long.
 */
package com.bytedance.sdk.dp.proguard.author;

import android.text.TextUtils;
import android.widget.TextView;

import com.bytedance.sdk.dp.dpsdk_live.R;
import com.bytedance.sdk.dp.proguard.item.Item;
import com.bytedance.sdk.dp.proguard.item.ItemViewHolder;

import unnamed.MixItem;

public class AuthorMixItemHolder extends Item<MixItem> {

    public AuthorMixItemHolder(MixItem mixItem) {
        super(mixItem);
    }

    @Override
    public int getViewType() {
        return R.layout.ttdp_author_mix_item_view;
    }

    @Override
    public void bind(ItemViewHolder holder) {
        TextView tv = (TextView) holder.getView(R.id.ttdp_draw_mix_title);
        String title = data.getMixName();
        // Null, empty or names of up to 7 chars are shown as is; a 10-char name keeps its first 7
        // chars followed by "...".
        if (TextUtils.isEmpty(title) || title.length() <= 7) {
            tv.setText(title);
        } else {
            tv.setText(title.substring(0, 7) + "...");
        }
    }
}
