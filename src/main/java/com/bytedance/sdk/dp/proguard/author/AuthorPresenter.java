/*
 * Declares the presenter operations an author page view calls: loading video cards, loading more
 * mix entries and noting the first show.
 */
package com.bytedance.sdk.dp.proguard.author;

import com.bytedance.sdk.dp.host.core.base.BasePresenter;

public interface AuthorPresenter extends BasePresenter<AuthorView> {

    void loadFeed();

    void onFirstShow();

    void loadMore();

}
