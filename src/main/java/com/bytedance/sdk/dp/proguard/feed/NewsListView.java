/*
 * Receives the results of loading a news list: onLoadResult delivers the success flag and the feed
 * list, and getContext supplies the view's Context.
 */
package com.bytedance.sdk.dp.proguard.feed;

import android.content.Context;

import com.bytedance.sdk.dp.host.core.base.IBaseView;

import java.util.List;

public interface NewsListView extends IBaseView {
    @Override
    public Context getContext();

    void onLoadResult(boolean isSuccess, List feedList);
}
