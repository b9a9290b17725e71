/*
 * Declares the callbacks a presenter uses to deliver video pages, mix entries, has-more and total
 * counts, where code 0 means success.
 */
package com.bytedance.sdk.dp.proguard.author;

import android.content.Context;

import com.bytedance.sdk.dp.host.core.base.BaseView;

import java.util.List;

public interface AuthorView extends BaseView {

    void onVideosLoaded(int code, List<?> videos);

    void setHasMore(boolean more);

    void setTotal(int total);

    @Override
    Context getContext();

    void onMixItemsLoaded(int code, List list);
}
