/*
 * Maps a list object to its Item, or returns null to drop it.
 */
package com.bytedance.sdk.dp.proguard.item;

import androidx.annotation.Nullable;

/**
 * 把列表数据解析为 Item，无法解析时返回 null
 */
public interface ItemResolver {

    @Nullable
    Item resolve(@Nullable Object data);
}
