/*
 * Builds an item adapter whose resolver turns any data object into an AuthorBlockViewHolder, then
 * seeds it with one entry so that a single block row is shown.
 */
package com.bytedance.sdk.dp.proguard.author;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.proguard.adapter3.ItemAdapter;
import com.bytedance.sdk.dp.proguard.item.Item;
import com.bytedance.sdk.dp.proguard.item.ItemResolver;

public class AuthorBlockAdapter extends ItemAdapter {

    public AuthorBlockAdapter() {
        super(new ItemResolver() {
            @Nullable
            @Override
            public Item<?> resolve(@Nullable Object data) {
                return new AuthorBlockViewHolder(data);
            }
        });
        // A bare Object is enough as the single entry, because the holder's bind does nothing with
        // its data.
        addItem(new Object());
    }
}
